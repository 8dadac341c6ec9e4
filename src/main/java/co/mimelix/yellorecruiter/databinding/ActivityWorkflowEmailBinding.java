/*
 * Holds typed references to the views of the activity_workflow_email layout, so callers need no
 * findViewById calls or casts. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up seven child ids in a fixed order and then calls the private constructor with
 * everything it found. The first id that cannot be found ends binding with a NullPointerException
 * naming that id's resource, so no partly filled object is ever returned.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityWorkflowEmailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final View divider;

  /**
   * Not looked up by id: bind fills it with the root view itself, so layoutRoot and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textTemplate;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityWorkflowEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull View divider, @NonNull RelativeLayout layoutRoot,
      @NonNull ScrollView scrollview, @NonNull TextView textDescription,
      @NonNull TextView textQuestion, @NonNull TextView textTemplate,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.layoutRoot = layoutRoot;
    this.scrollview = scrollview;
    this.textDescription = textDescription;
    this.textQuestion = textQuestion;
    this.textTemplate = textTemplate;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityWorkflowEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkflowEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_workflow_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkflowEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This is a cast rather than a lookup. If the layout's root is not a RelativeLayout, it
      // throws ClassCastException instead of the missing-view exception below.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_template;
      TextView textTemplate = ViewBindings.findChildViewById(rootView, id);
      if (textTemplate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWorkflowEmailBinding((RelativeLayout) rootView, bottomBar, divider,
          layoutRoot, scrollview, textDescription, textQuestion, textTemplate, toolbar);
    }
    // For example, if both divider and toolbar are absent, id still holds R.id.divider because
    // that check runs first, so the message names the divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
