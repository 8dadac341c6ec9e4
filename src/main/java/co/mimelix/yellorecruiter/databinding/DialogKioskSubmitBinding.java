/*
 * Binds the dialog_kiosk_submit layout, whose RelativeLayout root holds a loading panel, a success
 * panel and a welcome TextView. inflate creates the layout and passes it to bind; bind treats the
 * root itself as the dialog container and finds the other three children by ID. A missing child
 * ends binding with a NullPointerException naming it, and a root of another type fails with a
 * ClassCastException.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class DialogKioskSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as getRoot(), because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout layoutKioskSubmitDialog;

  @NonNull
  public final LinearLayout layoutLoadingKioskSubmit;

  @NonNull
  public final LinearLayout layoutSuccessKioskSubmit;

  @NonNull
  public final TextView textWelcome;

  private DialogKioskSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutKioskSubmitDialog,
      @NonNull LinearLayout layoutLoadingKioskSubmit,
      @NonNull LinearLayout layoutSuccessKioskSubmit, @NonNull TextView textWelcome) {
    this.rootView = rootView;
    this.layoutKioskSubmitDialog = layoutKioskSubmitDialog;
    this.layoutLoadingKioskSubmit = layoutLoadingKioskSubmit;
    this.layoutSuccessKioskSubmit = layoutSuccessKioskSubmit;
    this.textWelcome = textWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKioskSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKioskSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand only when asked; the parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_kiosk_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKioskSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws a ClassCastException
      // here instead of the missing-view error below.
      RelativeLayout layoutKioskSubmitDialog = (RelativeLayout) rootView;

      id = R.id.layout_loading_kiosk_submit;
      LinearLayout layoutLoadingKioskSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingKioskSubmit == null) {
        break missingId;
      }

      id = R.id.layout_success_kiosk_submit;
      LinearLayout layoutSuccessKioskSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessKioskSubmit == null) {
        break missingId;
      }

      id = R.id.text_welcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      return new DialogKioskSubmitBinding((RelativeLayout) rootView, layoutKioskSubmitDialog,
          layoutLoadingKioskSubmit, layoutSuccessKioskSubmit, textWelcome);
    }
    // Reached only through a break, when id holds the ID of the child that was not found, for
    // example R.id.text_welcome if only the welcome text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
