/*
 * Gives typed access to the views of the activity_yfscode_capture layout: a CameraSourcePreview, a
 * GraphicOverlay, a LinearLayout and a TextView, all under a RelativeLayout root. inflate creates
 * the layout and passes the root to bind. bind checks four child ids in order and aliases the root
 * as topLayout. The first missing id ends binding with a NullPointerException carrying its
 * resource name.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.yoda.scancode.CameraSourcePreview;
import co.mimelix.yellorecruiter.yoda.scancode.GraphicOverlay;

public final class ActivityYfscodeCaptureBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  /**
   * Same object as the root: bind assigns the cast root view here instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView yfsCodeCaptureBottomTv;

  private ActivityYfscodeCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLL, @NonNull GraphicOverlay graphicOverlay,
      @NonNull CameraSourcePreview preview, @NonNull RelativeLayout topLayout,
      @NonNull TextView yfsCodeCaptureBottomTv) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.topLayout = topLayout;
    this.yfsCodeCaptureBottomTv = yfsCodeCaptureBottomTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYfscodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYfscodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so bind always gets the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_yfscode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYfscodeCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The root cast sits between lookups but leaves id untouched. If it fails, the error is a
      // ClassCastException, not a missing-view message.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.yfs_code_capture_bottom_tv;
      TextView yfsCodeCaptureBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (yfsCodeCaptureBottomTv == null) {
        break missingId;
      }

      return new ActivityYfscodeCaptureBinding((RelativeLayout) rootView, bottomLL, graphicOverlay,
          preview, topLayout, yfsCodeCaptureBottomTv);
    }
    // For example, if only the bottom text view is absent, the first three checks pass and id
    // holds R.id.yfs_code_capture_bottom_tv when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
