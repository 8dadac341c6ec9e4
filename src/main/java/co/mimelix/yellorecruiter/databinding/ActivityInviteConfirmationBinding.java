/*
 * Gives typed references to the views of the activity_invite_confirmation layout so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id in a fixed order, and only when all are present does it call the
 * private constructor. A single missing child ends the search with an exception naming that id, so
 * a binding exists only for a complete tree. The fields are final, so each instance stays tied to
 * the tree it was built from.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import co.mimelix.yellorecruiter.views.ExpandableInvitesConfirmationView;

public final class ActivityInviteConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textEventLocation;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textEventTime;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final ExpandableInvitesConfirmationView viewInviteConfirmation;

  @NonNull
  public final View viewScheduleDivider;

  private ActivityInviteConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull View divider, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutHeader, @NonNull RelativeLayout layoutRoot,
      @NonNull ScrollView scrollView, @NonNull TextView textDescription,
      @NonNull TextView textEventLocation, @NonNull TextView textEventName,
      @NonNull TextView textEventTime, @NonNull BrandedToolbar toolbar,
      @NonNull ExpandableInvitesConfirmationView viewInviteConfirmation,
      @NonNull View viewScheduleDivider) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.scrollView = scrollView;
    this.textDescription = textDescription;
    this.textEventLocation = textEventLocation;
    this.textEventName = textEventName;
    this.textEventTime = textEventTime;
    this.toolbar = toolbar;
    this.viewInviteConfirmation = viewInviteConfirmation;
    this.viewScheduleDivider = viewScheduleDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params derived from a parent, and it
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive the root's
    // layout params from the parent, while this method decides whether to attach.
    View root = inflater.inflate(R.layout.activity_invite_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path below. Only a full pass
    // reaches the return.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.id.bottom_bar;
      // findChildViewById searches below the root and returns null when no view has the id. The
      // result is cast to the declared type, so a view of another class throws ClassCastException
      // instead.
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is the layout's RelativeLayout itself, so it needs no lookup and cannot be
      // missing. A root of another class throws ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      TextView textEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEventLocation == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_event_time;
      TextView textEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textEventTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_invite_confirmation;
      ExpandableInvitesConfirmationView viewInviteConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteConfirmation == null) {
        break missingId;
      }

      id = R.id.view_schedule_divider;
      View viewScheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new ActivityInviteConfirmationBinding((RelativeLayout) rootView, bottomBar, divider,
          layoutContent, layoutHeader, layoutRoot, scrollView, textDescription, textEventLocation,
          textEventName, textEventTime, toolbar, viewInviteConfirmation, viewScheduleDivider);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in the order written above, so only the first absent view is reported even
    // when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
