/*
 * Stand-in for the PDFView widget (com.pdfview), which Maven Central does not serve.
 * Draws the pages of a PDF file one under the other, each fitted to the view's width, with Android's
 * PdfRenderer, and scrolls them vertically by drag.
 */
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {

  private final List<Bitmap> pages = new ArrayList<>();
  private final GestureDetector gestureDetector;
  private File file;
  private int renderedWidth;
  private int contentHeight;

  public PDFView(Context context) {
    this(context, null);
  }

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int maxScroll = Math.max(0, contentHeight - getHeight());
        scrollTo(0, Math.max(0, Math.min(maxScroll, getScrollY() + (int) distanceY)));
        return true;
      }
    });
  }

  public PDFView fromFile(File file) {
    this.file = file;
    return this;
  }

  /** Shows the file given to fromFile from its first page; the pages are rendered at the next draw. */
  public void show() {
    pages.clear();
    renderedWidth = 0;
    contentHeight = 0;
    scrollTo(0, 0);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (file == null || getWidth() == 0) {
      return;
    }
    if (renderedWidth != getWidth()) {
      renderPages(getWidth());
    }
    int top = 0;
    for (Bitmap page : pages) {
      canvas.drawBitmap(page, 0, top, null);
      top += page.getHeight();
    }
  }

  /**
   * Only dragging scrolls here, while the library view also zooms.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }

  private void renderPages(int width) {
    pages.clear();
    contentHeight = 0;
    renderedWidth = width;
    try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
         PdfRenderer renderer = new PdfRenderer(descriptor)) {
      for (int i = 0; i < renderer.getPageCount(); i++) {
        try (PdfRenderer.Page page = renderer.openPage(i)) {
          int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
          Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          bitmap.eraseColor(Color.WHITE);
          page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
          pages.add(bitmap);
          contentHeight += height;
        }
      }
    } catch (IOException e) {
      pages.clear();
      contentHeight = 0;
    }
  }
}
