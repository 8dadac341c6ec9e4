/*
 * Maps the activity_forms layout onto nine typed fields covering the toolbar, three form or review
 * sections, their empty-state views, a border and an add-form button. inflate delegates to bind.
 * bind finds each view by id and constructs the immutable holder only when all nine exist,
 * otherwise it throws naming the first gap.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View borderView;

  @NonNull
  public final LinearLayout layoutMyForms;

  @NonNull
  public final LinearLayout layoutOtherForms;

  @NonNull
  public final LinearLayout layoutOtherReviews;

  @NonNull
  public final AppCompatButton textAddForm;

  @NonNull
  public final TextView textEmptyMyReviews;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final LinearLayout viewEmptyMyReviews;

  @NonNull
  public final TextView viewEmptyOtherReviews;

  /**
   * Private, so every instance comes from bind with all nine views already verified.
   */
  private ActivityFormsBinding(@NonNull LinearLayout rootView, @NonNull View borderView,
      @NonNull LinearLayout layoutMyForms, @NonNull LinearLayout layoutOtherForms,
      @NonNull LinearLayout layoutOtherReviews, @NonNull AppCompatButton textAddForm,
      @NonNull TextView textEmptyMyReviews, @NonNull BrandedToolbar toolbar,
      @NonNull LinearLayout viewEmptyMyReviews, @NonNull TextView viewEmptyOtherReviews) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.layoutMyForms = layoutMyForms;
    this.layoutOtherForms = layoutOtherForms;
    this.layoutOtherReviews = layoutOtherReviews;
    this.textAddForm = textAddForm;
    this.textEmptyMyReviews = textEmptyMyReviews;
    this.toolbar = toolbar;
    this.viewEmptyMyReviews = viewEmptyMyReviews;
    this.viewEmptyOtherReviews = viewEmptyOtherReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree that is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching the container
    // while still returning the root itself. Attaching then depends only on attachToParent, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Nine lookups run in declaration order, and id tracks the current one. If
    // view_empty_my_reviews is absent, the first seven succeed, the eighth breaks with id equal to
    // R.id.view_empty_my_reviews, and no later lookup runs.
    missingId: {
      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.layout_my_forms;
      LinearLayout layoutMyForms = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyForms == null) {
        break missingId;
      }

      id = R.id.layout_other_forms;
      LinearLayout layoutOtherForms = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherForms == null) {
        break missingId;
      }

      id = R.id.layout_other_reviews;
      LinearLayout layoutOtherReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherReviews == null) {
        break missingId;
      }

      id = R.id.text_add_form;
      AppCompatButton textAddForm = ViewBindings.findChildViewById(rootView, id);
      if (textAddForm == null) {
        break missingId;
      }

      id = R.id.text_empty_my_reviews;
      TextView textEmptyMyReviews = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyMyReviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_empty_my_reviews;
      LinearLayout viewEmptyMyReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyMyReviews == null) {
        break missingId;
      }

      id = R.id.view_empty_other_reviews;
      TextView viewEmptyOtherReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyOtherReviews == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityFormsBinding((LinearLayout) rootView, borderView, layoutMyForms,
          layoutOtherForms, layoutOtherReviews, textAddForm, textEmptyMyReviews, toolbar,
          viewEmptyMyReviews, viewEmptyOtherReviews);
    }
    // getResourceName needs an id that exists in the app's resources. Every id here comes from the
    // R class, so the lookup yields a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
