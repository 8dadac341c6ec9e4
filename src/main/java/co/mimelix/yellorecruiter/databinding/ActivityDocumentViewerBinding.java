/*
 * Holds direct references to the views of activity_document_viewer, whose root is a LinearLayout.
 * The layout must contain a PDFView, a WebView and a toolbar. bind requires all three and throws a
 * NullPointerException naming the first one it cannot find. The inflate overloads create the tree
 * and pass its root to bind.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.pdfview.PDFView;

public final class ActivityDocumentViewerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView activityMainPdfView;

  @NonNull
  public final WebView activityMainWebView;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityDocumentViewerBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView activityMainPdfView, @NonNull WebView activityMainWebView,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.activityMainPdfView = activityMainPdfView;
    this.activityMainWebView = activityMainWebView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching is manual, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it identifies the first missing view in
    // this order.
    missingId: {
      id = R.id.activity_main_pdf_view;
      PDFView activityMainPdfView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPdfView == null) {
        break missingId;
      }

      id = R.id.activity_main_web_view;
      WebView activityMainWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both viewer fields are always non-null here, since either one missing would have broken
      // out above. The cast requires a LinearLayout root.
      return new ActivityDocumentViewerBinding((LinearLayout) rootView, activityMainPdfView,
          activityMainWebView, toolbar);
    }
    // Converts the stored id into its resource name, for example one ending in
    // id/activity_main_pdf_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
