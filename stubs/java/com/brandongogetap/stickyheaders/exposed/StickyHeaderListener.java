/*
 * Stand-in for stickyheaders' StickyHeaderListener (com.brandongogetap:stickyheaders), which Maven Central does not
 * serve: told when a header view is pinned or unpinned.
 */
package com.brandongogetap.stickyheaders.exposed;

import android.view.View;

public interface StickyHeaderListener {

  void headerAttached(View headerView, int adapterPosition);

  void headerDetached(View headerView, int adapterPosition);
}
