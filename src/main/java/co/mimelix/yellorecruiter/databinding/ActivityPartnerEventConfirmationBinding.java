/*
 * Binds the four required children of the activity_partner_event_confirmation layout to typed
 * fields on a LinearLayout root. inflate creates the layout and passes its root to bind. bind
 * checks the views in a fixed order and builds the binding only after all of them are found. The
 * first absent view ends the search with a NullPointerException naming its resource, so no field
 * of a returned binding is null.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityPartnerEventConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button partnerEventConfirmationConfirmButton;

  @NonNull
  public final TextView partnerEventConfirmationEventTitle;

  @NonNull
  public final ProgressBar progressBarEventConfirmation;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityPartnerEventConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button partnerEventConfirmationConfirmButton,
      @NonNull TextView partnerEventConfirmationEventTitle,
      @NonNull ProgressBar progressBarEventConfirmation, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.partnerEventConfirmationConfirmButton = partnerEventConfirmationConfirmButton;
    this.partnerEventConfirmationEventTitle = partnerEventConfirmationEventTitle;
    this.progressBarEventConfirmation = progressBarEventConfirmation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerEventConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerEventConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, and the parent then only supplies layout
    // params. This keeps the root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_partner_event_confirmation, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerEventConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partner_event_confirmation_confirm_button;
      Button partnerEventConfirmationConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventConfirmationConfirmButton == null) {
        break missingId;
      }

      id = R.id.partner_event_confirmation_event_title;
      TextView partnerEventConfirmationEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventConfirmationEventTitle == null) {
        break missingId;
      }

      id = R.id.progressBar_event_confirmation;
      ProgressBar progressBarEventConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEventConfirmation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This casts the root to LinearLayout, so a root of another type throws ClassCastException.
      return new ActivityPartnerEventConfirmationBinding((LinearLayout) rootView,
          partnerEventConfirmationConfirmButton, partnerEventConfirmationEventTitle,
          progressBarEventConfirmation, toolbar);
    }
    // Example: if the confirm button and title are found but progressBar_event_confirmation is
    // not, id holds that id. getResourceName then gives its full name,
    // package:id/progressBar_event_confirmation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
