/*
 * Gives typed access to the four TextView children of the dialog_contact_candidate layout, so
 * callers avoid their own findViewById calls. Either inflate overload inflates the layout and
 * hands the root to bind, and bind can also take a root inflated elsewhere. bind looks the
 * children up one by one and throws a NullPointerException naming the first ID it cannot find, so
 * an instance exists only when all four are present. The root must be a LinearLayout, since bind
 * casts it.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class DialogContactCandidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAddToContacts;

  @NonNull
  public final TextView textCallCandidate;

  @NonNull
  public final TextView textEmailCandidate;

  @NonNull
  public final TextView textSMSTextCandidate;

  private DialogContactCandidateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAddToContacts, @NonNull TextView textCallCandidate,
      @NonNull TextView textEmailCandidate, @NonNull TextView textSMSTextCandidate) {
    this.rootView = rootView;
    this.textAddToContacts = textAddToContacts;
    this.textCallCandidate = textCallCandidate;
    this.textEmailCandidate = textEmailCandidate;
    this.textSMSTextCandidate = textSMSTextCandidate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without a container and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here; a given parent only supplies layout params, and
    // the view is added below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactCandidateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.textAddToContacts;
      TextView textAddToContacts = ViewBindings.findChildViewById(rootView, id);
      if (textAddToContacts == null) {
        break missingId;
      }

      id = R.id.textCallCandidate;
      TextView textCallCandidate = ViewBindings.findChildViewById(rootView, id);
      if (textCallCandidate == null) {
        break missingId;
      }

      id = R.id.textEmailCandidate;
      TextView textEmailCandidate = ViewBindings.findChildViewById(rootView, id);
      if (textEmailCandidate == null) {
        break missingId;
      }

      id = R.id.textSMSTextCandidate;
      TextView textSMSTextCandidate = ViewBindings.findChildViewById(rootView, id);
      if (textSMSTextCandidate == null) {
        break missingId;
      }

      return new DialogContactCandidateBinding((LinearLayout) rootView, textAddToContacts,
          textCallCandidate, textEmailCandidate, textSMSTextCandidate);
    }
    // Example: if only textEmailCandidate is absent, the first two lookups succeed, id stays at
    // R.id.textEmailCandidate, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
