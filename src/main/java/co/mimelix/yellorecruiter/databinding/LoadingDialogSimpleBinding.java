/*
 * Wraps a simple loading dialog layout: a RelativeLayout root holding a ProgressBar and a message
 * TextView, both exposed as final fields. The inflate overloads create the hierarchy and hand the
 * root to bind. bind finds the progress bar and then the text view, and returns the binding only
 * when both are present. Otherwise it throws a NullPointerException naming the first one missing.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class LoadingDialogSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressDialogTv;

  private LoadingDialogSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressDialogTv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressDialogTv = progressDialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; attachment happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.loading_dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is progressBar, then progress_dialog_tv; if only the text view is missing, id
    // is progress_dialog_tv when the block is left and the message names it.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_dialog_tv;
      TextView progressDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout unchecked, so a root of another type throws
      // ClassCastException.
      return new LoadingDialogSimpleBinding((RelativeLayout) rootView, progressBar,
          progressDialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
