/*
 * Gives the view form screen typed, final references to its bottom bar, toolbar, text views and
 * the nested frame and scroll containers of the evaluation area. The inflate overloads build the
 * layout and pass its root to bind, which can also be called on a root inflated elsewhere. bind
 * resolves nine ids in field-name order. It either returns a filled instance or throws
 * NullPointerException naming the first absent id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityViewFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * There are two ScrollView fields, layoutEvaluations and layoutEvaluationsView, each bound to
   * its own id, so they always refer to distinct views.
   */
  @NonNull
  public final ScrollView layoutEvaluations;

  @NonNull
  public final LinearLayout layoutEvaluationsQuestions;

  @NonNull
  public final ScrollView layoutEvaluationsView;

  @NonNull
  public final FrameLayout layoutEvaluationsWrapper;

  @NonNull
  public final TextView textEvaluationAuthor;

  @NonNull
  public final TextView textEvaluationName;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityViewFormBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FrameLayout framelayout,
      @NonNull ScrollView layoutEvaluations, @NonNull LinearLayout layoutEvaluationsQuestions,
      @NonNull ScrollView layoutEvaluationsView, @NonNull FrameLayout layoutEvaluationsWrapper,
      @NonNull TextView textEvaluationAuthor, @NonNull TextView textEvaluationName,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.framelayout = framelayout;
    this.layoutEvaluations = layoutEvaluations;
    this.layoutEvaluationsQuestions = layoutEvaluationsQuestions;
    this.layoutEvaluationsView = layoutEvaluationsView;
    this.layoutEvaluationsWrapper = layoutEvaluationsWrapper;
    this.textEvaluationAuthor = textEvaluationAuthor;
    this.textEvaluationName = textEvaluationName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent, so it has no parent-derived layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding separately keeps the layout's own root as bind's input, even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_form, parent, false);
    // A true flag needs a non-null parent, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any absent view breaks out to the throw below with id still set to that view's id. The
    // return inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.layout_evaluations;
      ScrollView layoutEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluations == null) {
        break missingId;
      }

      id = R.id.layout_evaluations_questions;
      LinearLayout layoutEvaluationsQuestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluationsQuestions == null) {
        break missingId;
      }

      id = R.id.layout_evaluations_view;
      ScrollView layoutEvaluationsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluationsView == null) {
        break missingId;
      }

      id = R.id.layout_evaluations_wrapper;
      FrameLayout layoutEvaluationsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluationsWrapper == null) {
        break missingId;
      }

      id = R.id.text_evaluation_author;
      TextView textEvaluationAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationAuthor == null) {
        break missingId;
      }

      id = R.id.text_evaluation_name;
      TextView textEvaluationName = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the named exception.
      return new ActivityViewFormBinding((RelativeLayout) rootView, bottomBar, framelayout,
          layoutEvaluations, layoutEvaluationsQuestions, layoutEvaluationsView,
          layoutEvaluationsWrapper, textEvaluationAuthor, textEvaluationName, toolbar);
    }
    // Example: if every view up to layout_evaluations_view is found but layout_evaluations_wrapper
    // is absent, id holds R.id.layout_evaluations_wrapper, and the message names it in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
