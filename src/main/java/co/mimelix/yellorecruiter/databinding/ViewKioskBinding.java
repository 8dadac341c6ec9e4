/*
 * Collects typed references to the eighteen views of the kiosk layout, such as the email field,
 * the continue, submit and reset buttons, the QR code image and the language menu and privacy
 * policy views. inflate adds the layout's views into a parent the caller supplies and binds that
 * parent. bind looks up each child by ID in a fixed order, stops at the first missing one, and
 * builds the binding only when all eighteen are present. The result offers no re-lookup; its final
 * fields always refer to the views found at bind time.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.KioskLanguageMenuView;
import co.mimelix.yellorecruiter.views.PrivacyPolicyView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewKioskBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final Button buttonExit;

  @NonNull
  public final CardView cardEmail;

  @NonNull
  public final CustomEditText editTextEmail;

  @NonNull
  public final FloatingActionButton fabContinue;

  @NonNull
  public final FloatingActionButton fabResetForm;

  @NonNull
  public final FloatingActionButton fabSubmit;

  @NonNull
  public final TextView kioskModeInstructions;

  @NonNull
  public final LinearLayout layoutContinueSubmit;

  @NonNull
  public final View layoutHeader;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout qrCodeHolder;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView textContinueSubmit;

  @NonNull
  public final TextView textResetForm;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final KioskLanguageMenuView viewKioskLanguageMenu;

  @NonNull
  public final PrivacyPolicyView viewPrivacyPolicy;

  private ViewKioskBinding(@NonNull View rootView, @NonNull RelativeLayout bottomBar,
      @NonNull Button buttonExit, @NonNull CardView cardEmail,
      @NonNull CustomEditText editTextEmail, @NonNull FloatingActionButton fabContinue,
      @NonNull FloatingActionButton fabResetForm, @NonNull FloatingActionButton fabSubmit,
      @NonNull TextView kioskModeInstructions, @NonNull LinearLayout layoutContinueSubmit,
      @NonNull View layoutHeader, @NonNull LinearLayout layoutReset,
      @NonNull LinearLayout qrCodeHolder, @NonNull ImageView qrCodeIv,
      @NonNull TextView textContinueSubmit, @NonNull TextView textResetForm,
      @NonNull View viewBackground, @NonNull KioskLanguageMenuView viewKioskLanguageMenu,
      @NonNull PrivacyPolicyView viewPrivacyPolicy) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonExit = buttonExit;
    this.cardEmail = cardEmail;
    this.editTextEmail = editTextEmail;
    this.fabContinue = fabContinue;
    this.fabResetForm = fabResetForm;
    this.fabSubmit = fabSubmit;
    this.kioskModeInstructions = kioskModeInstructions;
    this.layoutContinueSubmit = layoutContinueSubmit;
    this.layoutHeader = layoutHeader;
    this.layoutReset = layoutReset;
    this.qrCodeHolder = qrCodeHolder;
    this.qrCodeIv = qrCodeIv;
    this.textContinueSubmit = textContinueSubmit;
    this.textResetForm = textResetForm;
    this.viewBackground = viewBackground;
    this.viewKioskLanguageMenu = viewKioskLanguageMenu;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKioskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not kept because bind works from
    // parent.
    inflater.inflate(R.layout.view_kiosk, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKioskBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block, skipping the constructor call and reaching the
    // throw below.
    missingId: {
      // id is assigned before each lookup so it still holds the failing ID after a break; if
      // bottom_bar and button_exit resolve but card_email does not, the message names card_email.
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_exit;
      Button buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.card_email;
      CardView cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      CustomEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.fab_continue;
      FloatingActionButton fabContinue = ViewBindings.findChildViewById(rootView, id);
      if (fabContinue == null) {
        break missingId;
      }

      id = R.id.fab_reset_form;
      FloatingActionButton fabResetForm = ViewBindings.findChildViewById(rootView, id);
      if (fabResetForm == null) {
        break missingId;
      }

      id = R.id.fab_submit;
      FloatingActionButton fabSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fabSubmit == null) {
        break missingId;
      }

      id = R.id.kiosk_mode_instructions;
      TextView kioskModeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (kioskModeInstructions == null) {
        break missingId;
      }

      id = R.id.layout_continue_submit;
      LinearLayout layoutContinueSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueSubmit == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // The plain View type here means only the presence of layout_header is checked, not its
      // class.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      LinearLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.qr_code_holder;
      LinearLayout qrCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeHolder == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.text_continue_submit;
      TextView textContinueSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textContinueSubmit == null) {
        break missingId;
      }

      id = R.id.text_reset_form;
      TextView textResetForm = ViewBindings.findChildViewById(rootView, id);
      if (textResetForm == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_kiosk_language_menu;
      KioskLanguageMenuView viewKioskLanguageMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewKioskLanguageMenu == null) {
        break missingId;
      }

      id = R.id.view_privacy_policy;
      PrivacyPolicyView viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, so no field of the binding is
      // ever null.
      return new ViewKioskBinding(rootView, bottomBar, buttonExit, cardEmail, editTextEmail,
          fabContinue, fabResetForm, fabSubmit, kioskModeInstructions, layoutContinueSubmit,
          layoutHeader, layoutReset, qrCodeHolder, qrCodeIv, textContinueSubmit, textResetForm,
          viewBackground, viewKioskLanguageMenu, viewPrivacyPolicy);
    }
    // Converts the numeric ID held in id into its resource name so the exception message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
