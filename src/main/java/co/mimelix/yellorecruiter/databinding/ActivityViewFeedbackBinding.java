/*
 * Gives the view feedback screen typed, final references to its content container, review item,
 * two progress views, two text views and toolbar. The inflate overloads build the layout and pass
 * its root to bind. bind resolves each id in turn and either returns a filled instance or throws
 * NullPointerException naming the first absent id. The root itself is exposed only through
 * getRoot.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.ReviewItemView;

public final class ActivityViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ReviewItemView layoutReviewItem;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so any view type with this id satisfies the lookup, and only View
   * methods are available through this field.
   */
  @NonNull
  public final View progressBarDone;

  @NonNull
  public final TextView textReviewComments;

  @NonNull
  public final TextView textReviewReasons;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityViewFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ReviewItemView layoutReviewItem,
      @NonNull ProgressBar progressBar, @NonNull View progressBarDone,
      @NonNull TextView textReviewComments, @NonNull TextView textReviewReasons,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutReviewItem = layoutReviewItem;
    this.progressBar = progressBar;
    this.progressBarDone = progressBarDone;
    this.textReviewComments = textReviewComments;
    this.textReviewReasons = textReviewReasons;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added separately so that bind always receives the layout's own root.
    // A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_view_feedback, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after the block. Lookups run in field-name order,
    // which decides the reported id when several views are missing.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_review_item;
      ReviewItemView layoutReviewItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewItem == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_done;
      View progressBarDone = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDone == null) {
        break missingId;
      }

      id = R.id.text_review_comments;
      TextView textReviewComments = ViewBindings.findChildViewById(rootView, id);
      if (textReviewComments == null) {
        break missingId;
      }

      id = R.id.text_review_reasons;
      TextView textReviewReasons = ViewBindings.findChildViewById(rootView, id);
      if (textReviewReasons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only here, so a root that is not a LinearLayout throws ClassCastException
      // even after all lookups succeed.
      return new ActivityViewFeedbackBinding((LinearLayout) rootView, layoutContent,
          layoutReviewItem, progressBar, progressBarDone, textReviewComments, textReviewReasons,
          toolbar);
    }
    // Example: if progress_bar is found but progress_bar_done is absent, id holds
    // R.id.progress_bar_done, and the message carries its package:id/progress_bar_done name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
