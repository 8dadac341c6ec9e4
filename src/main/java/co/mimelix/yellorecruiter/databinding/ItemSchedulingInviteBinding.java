/*
 * Binds a LinearLayout row with a CheckBox, a CardView and a custom SchedulingView, each found by
 * id under the root. inflate builds the row and passes it to bind, which returns a binding only
 * when all three exist and otherwise throws naming the first missing id in lookup order.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

/**
 * Class that binds and holds references to take the place of findViewById
 */
public final class ItemSchedulingInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CardView textScheduleCard;

  @NonNull
  public final SchedulingView viewInvite;

  private ItemSchedulingInviteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CardView textScheduleCard, @NonNull SchedulingView viewInvite) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textScheduleCard = textScheduleCard;
    this.viewInvite = viewInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulingInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the add is done below when attachToParent is true,
    // where a null parent throws.
    View root = inflater.inflate(R.layout.item_scheduling_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulingInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run checkbox, text_schedule_card, view_invite; with checkbox present and both
      // others missing, the error names text_schedule_card.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text_schedule_card;
      CardView textScheduleCard = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleCard == null) {
        break missingId;
      }

      id = R.id.view_invite;
      // The generic lookup casts to SchedulingView at this assignment, so a view with this id of
      // another type throws ClassCastException instead of giving null.
      SchedulingView viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found; any other root type
      // throws ClassCastException.
      return new ItemSchedulingInviteBinding((LinearLayout) rootView, checkbox, textScheduleCard,
          viewInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
