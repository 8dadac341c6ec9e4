/*
 * Binds the add candidate event layout, whose top view is a ConstraintLayout, to its bottom bar,
 * toolbar, scroll view, collect form selector and two texts. inflate creates the tree and passes
 * it to bind. bind checks each required child by ID and throws on the first gap, otherwise
 * building the instance. layoutAddCandidateEvent is not looked up like the other fields but taken
 * from the root, so it and getRoot return the same object.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityAddCandidateEventBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Same object as rootView, so holding both adds no second view.
   */
  @NonNull
  public final ConstraintLayout layoutAddCandidateEvent;

  @NonNull
  public final LinearLayout layoutSelectCollectForm;

  /**
   * Stored as a plain View, so any widget type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View layoutSelectCollectFormScrollClickThrough;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textCollectFormName;

  @NonNull
  public final TextView textCollectFormSelectPrompt;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, with every argument already checked for
   * null there.
   */
  private ActivityAddCandidateEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout layoutAddCandidateEvent,
      @NonNull LinearLayout layoutSelectCollectForm,
      @NonNull View layoutSelectCollectFormScrollClickThrough, @NonNull ScrollView scrollView,
      @NonNull TextView textCollectFormName, @NonNull TextView textCollectFormSelectPrompt,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.frameLayout = frameLayout;
    this.layoutAddCandidateEvent = layoutAddCandidateEvent;
    this.layoutSelectCollectForm = layoutSelectCollectForm;
    this.layoutSelectCollectFormScrollClickThrough = layoutSelectCollectFormScrollClickThrough;
    this.scrollView = scrollView;
    this.textCollectFormName = textCollectFormName;
    this.textCollectFormSelectPrompt = textCollectFormSelectPrompt;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCandidateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call so the result is this layout's root, not parent;
   * parent must be non-null when attachToParent is true because addView is called on it.
   */
  @NonNull
  public static ActivityAddCandidateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_candidate_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCandidateEventBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below rootView, never rootView itself, which is why the
    // root's own view is taken by cast instead of by ID. id is set before each lookup so a break
    // leaves the failing ID in it. Example: if textCollectFormName is missing, the five lookups
    // before it pass and the exception names R.id.textCollectFormName; later IDs go unchecked.
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root view itself is the layoutAddCandidateEvent view.
      ConstraintLayout layoutAddCandidateEvent = (ConstraintLayout) rootView;

      id = R.id.layoutSelectCollectForm;
      LinearLayout layoutSelectCollectForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCollectForm == null) {
        break missingId;
      }

      id = R.id.layoutSelectCollectFormScrollClickThrough;
      View layoutSelectCollectFormScrollClickThrough = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCollectFormScrollClickThrough == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textCollectFormName;
      TextView textCollectFormName = ViewBindings.findChildViewById(rootView, id);
      if (textCollectFormName == null) {
        break missingId;
      }

      id = R.id.textCollectFormSelectPrompt;
      TextView textCollectFormSelectPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textCollectFormSelectPrompt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at the earlier cast, after bottomBar and
      // frameLayout were found, so this cast cannot be the first to throw.
      return new ActivityAddCandidateEventBinding((ConstraintLayout) rootView, bottomBar, frameLayout,
          layoutAddCandidateEvent, layoutSelectCollectForm,
          layoutSelectCollectFormScrollClickThrough, scrollView, textCollectFormName,
          textCollectFormSelectPrompt, toolbar);
    }
    // The numeric ID is turned into its package:type/name form so the message names the view as
    // the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
