/*
 * Stand-in for stickyheaders' StickyLayoutManager (com.brandongogetap:stickyheaders), which Maven Central does not
 * serve: a vertical LinearLayoutManager over the handler's items; headers scroll with the list, none is pinned.
 */
package com.brandongogetap.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;

public class StickyLayoutManager extends LinearLayoutManager {

  private final StickyHeaderHandler headerHandler;
  private StickyHeaderListener listener;

  public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
    super(context);
    this.headerHandler = headerHandler;
  }

  /**
   * Stored only and never called, since nothing is pinned here.
   */
  public void setStickyHeaderListener(StickyHeaderListener listener) {
    this.listener = listener;
  }
}
