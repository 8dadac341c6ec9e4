/*
 * Binds the activity_evaluations_form layout: a RelativeLayout root holding a bottom bar, a frame,
 * an evaluation header, a scrolling evaluations area, author and name text, and a toolbar. inflate
 * builds the root and passes it to bind. bind looks up those seven children by ID in a fixed order
 * and throws NullPointerException naming the first one missing. On success it returns a holder
 * whose fields never change. Callers show getRoot and use the public fields to fill it.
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

public final class ActivityEvaluationsFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout layoutEvaluationHeader;

  @NonNull
  public final ScrollView layoutEvaluations;

  @NonNull
  public final TextView textEvaluationAuthor;

  @NonNull
  public final TextView textEvaluationName;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so an instance can only be obtained through bind, which makes sure every argument is
   * non-null.
   */
  private ActivityEvaluationsFormBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout layoutEvaluationHeader, @NonNull ScrollView layoutEvaluations,
      @NonNull TextView textEvaluationAuthor, @NonNull TextView textEvaluationName,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.framelayout = framelayout;
    this.layoutEvaluationHeader = layoutEvaluationHeader;
    this.layoutEvaluations = layoutEvaluations;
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
  public static ActivityEvaluationsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive layout parameters. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluations_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationsFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id just before each lookup makes its value after a break identify the failed lookup.
    // For example, if layout_evaluations is absent, id still holds R.id.layout_evaluations when
    // control leaves the block, and the later lookups never run.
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

      id = R.id.layout_evaluation_header;
      LinearLayout layoutEvaluationHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluationHeader == null) {
        break missingId;
      }

      // The found view is cast to ScrollView through the lookup's generic return type. A view of
      // another type under this ID therefore throws ClassCastException instead of the missing-view
      // error.
      id = R.id.layout_evaluations;
      ScrollView layoutEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluations == null) {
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

      return new ActivityEvaluationsFormBinding((RelativeLayout) rootView, bottomBar, framelayout,
          layoutEvaluationHeader, layoutEvaluations, textEvaluationAuthor, textEvaluationName,
          toolbar);
    }
    // getResourceName yields the package:id/entry form that appears in the exception message, so
    // the message names the missing layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
