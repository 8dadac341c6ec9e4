/*
 * Connects the kiosk panel layout to typed fields. inflate builds R.layout.fragment_kiosk_panel,
 * may add it to a parent, and passes the root to bind. bind searches for twenty-eight child views
 * by id in a fixed order. If every one is found, bind calls the private constructor with them in
 * that same order; otherwise it throws NullPointerException naming the first id it could not find.
 * Every field is final and set once, so the object mirrors one inflated tree and holds no other
 * state.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private; no field is reassigned after
 * construction.
 */
public final class FragmentKioskPanelBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectFormNameText;

  @NonNull
  public final ImageView countryCodeDropdown;

  @NonNull
  public final CheckBox enablePasscodeCheckBox;

  @NonNull
  public final ImageView exitView;

  @NonNull
  public final ImageView imageDropdown;

  @NonNull
  public final ImageView imageLanguageDropdown;

  /**
   * Declared as plain View, so any widget type at languageBarView satisfies bind, and callers get
   * only View methods without a cast; the same holds for layoutSaveShadow, resumeParsingBarLayout
   * and statusBarSpacer.
   */
  @NonNull
  public final View languageBarView;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final RelativeLayout layoutCountryCode;

  @NonNull
  public final View layoutSaveShadow;

  /**
   * This field and passcodeInputLayout are each searched for from the root on their own; bind does
   * not check that one sits inside the other.
   */
  @NonNull
  public final EditText passcodeEditText;

  @NonNull
  public final TextView passcodeHintText;

  @NonNull
  public final TextInputLayout passcodeInputLayout;

  @NonNull
  public final LinearLayout passcodeLayout;

  @NonNull
  public final CheckBox qrCodeCheckbox;

  @NonNull
  public final TextView qrCodeDescription;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final TextView qrCodeTitle;

  @NonNull
  public final View resumeParsingBarLayout;

  @NonNull
  public final RelativeLayout selectCollectFormLayout;

  @NonNull
  public final TextView selectedCountryCodeText;

  @NonNull
  public final TextView selectedLanguageText;

  @NonNull
  public final AppCompatButton startKioskButton;

  @NonNull
  public final View statusBarSpacer;

  @NonNull
  public final TextView textCollectHeader;

  @NonNull
  public final TextView textDefaultCountryCode;

  @NonNull
  public final TextView textLanguageDefault;

  @NonNull
  public final TextView textPasscodeLock;

  /**
   * Parameter order matches the field order and the argument order in bind; swapping two arguments
   * of the same type, such as two TextViews, would still compile but would bind the wrong view to
   * a field.
   */
  private FragmentKioskPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectFormNameText, @NonNull ImageView countryCodeDropdown,
      @NonNull CheckBox enablePasscodeCheckBox, @NonNull ImageView exitView,
      @NonNull ImageView imageDropdown, @NonNull ImageView imageLanguageDropdown,
      @NonNull View languageBarView, @NonNull RelativeLayout languageLayout,
      @NonNull RelativeLayout layoutCountryCode, @NonNull View layoutSaveShadow,
      @NonNull EditText passcodeEditText, @NonNull TextView passcodeHintText,
      @NonNull TextInputLayout passcodeInputLayout, @NonNull LinearLayout passcodeLayout,
      @NonNull CheckBox qrCodeCheckbox, @NonNull TextView qrCodeDescription,
      @NonNull LinearLayout qrCodeLayout, @NonNull TextView qrCodeTitle,
      @NonNull View resumeParsingBarLayout, @NonNull RelativeLayout selectCollectFormLayout,
      @NonNull TextView selectedCountryCodeText, @NonNull TextView selectedLanguageText,
      @NonNull AppCompatButton startKioskButton, @NonNull View statusBarSpacer,
      @NonNull TextView textCollectHeader, @NonNull TextView textDefaultCountryCode,
      @NonNull TextView textLanguageDefault, @NonNull TextView textPasscodeLock) {
    this.rootView = rootView;
    this.collectFormNameText = collectFormNameText;
    this.countryCodeDropdown = countryCodeDropdown;
    this.enablePasscodeCheckBox = enablePasscodeCheckBox;
    this.exitView = exitView;
    this.imageDropdown = imageDropdown;
    this.imageLanguageDropdown = imageLanguageDropdown;
    this.languageBarView = languageBarView;
    this.languageLayout = languageLayout;
    this.layoutCountryCode = layoutCountryCode;
    this.layoutSaveShadow = layoutSaveShadow;
    this.passcodeEditText = passcodeEditText;
    this.passcodeHintText = passcodeHintText;
    this.passcodeInputLayout = passcodeInputLayout;
    this.passcodeLayout = passcodeLayout;
    this.qrCodeCheckbox = qrCodeCheckbox;
    this.qrCodeDescription = qrCodeDescription;
    this.qrCodeLayout = qrCodeLayout;
    this.qrCodeTitle = qrCodeTitle;
    this.resumeParsingBarLayout = resumeParsingBarLayout;
    this.selectCollectFormLayout = selectCollectFormLayout;
    this.selectedCountryCodeText = selectedCountryCodeText;
    this.selectedLanguageText = selectedLanguageText;
    this.startKioskButton = startKioskButton;
    this.statusBarSpacer = statusBarSpacer;
    this.textCollectHeader = textCollectHeader;
    this.textDefaultCountryCode = textDefaultCountryCode;
    this.textLanguageDefault = textLanguageDefault;
    this.textPasscodeLock = textPasscodeLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root keeps its own layout params.
   */
  @NonNull
  public static FragmentKioskPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params; the root is
    // added below when asked, which keeps the argument to bind equal to the LinearLayout root
    // itself.
    View root = inflater.inflate(R.layout.fragment_kiosk_panel, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument inflate passes null
    // with false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups follow the constructor's parameter order, and the first null ends the block, so
    // with both exitView and qr_code_title missing, the message names only exitView.
    missingId: {
      // Ids in this layout mix camelCase and snake_case, for example passcodeEditText next to
      // qr_code_checkbox, while every field name is camelCase, so a field's name does not always
      // equal its R.id name when renaming one or the other.
      id = R.id.collectFormNameText;
      // The found view is cast to the declared type on assignment, so a view of another class at
      // this id throws ClassCastException here rather than reaching the null check.
      TextView collectFormNameText = ViewBindings.findChildViewById(rootView, id);
      if (collectFormNameText == null) {
        break missingId;
      }

      id = R.id.countryCodeDropdown;
      ImageView countryCodeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeDropdown == null) {
        break missingId;
      }

      id = R.id.enablePasscodeCheckBox;
      CheckBox enablePasscodeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enablePasscodeCheckBox == null) {
        break missingId;
      }

      id = R.id.exitView;
      ImageView exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.image_dropdown;
      ImageView imageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropdown == null) {
        break missingId;
      }

      id = R.id.image_language_dropdown;
      ImageView imageLanguageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguageDropdown == null) {
        break missingId;
      }

      // Found as a plain View, so this lookup only requires that the id exist, not that it be any
      // particular widget.
      id = R.id.languageBarView;
      View languageBarView = ViewBindings.findChildViewById(rootView, id);
      if (languageBarView == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.layoutCountryCode;
      RelativeLayout layoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryCode == null) {
        break missingId;
      }

      // Another plain View lookup; only its presence is checked.
      id = R.id.layout_save_shadow;
      View layoutSaveShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveShadow == null) {
        break missingId;
      }

      id = R.id.passcodeEditText;
      EditText passcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (passcodeEditText == null) {
        break missingId;
      }

      id = R.id.passcodeHintText;
      TextView passcodeHintText = ViewBindings.findChildViewById(rootView, id);
      if (passcodeHintText == null) {
        break missingId;
      }

      // Typed as the Material TextInputLayout; the view at this id must be that class or a
      // subclass, or the assignment fails with ClassCastException.
      id = R.id.passcodeInputLayout;
      TextInputLayout passcodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInputLayout == null) {
        break missingId;
      }

      id = R.id.passcodeLayout;
      LinearLayout passcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_checkbox;
      CheckBox qrCodeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCheckbox == null) {
        break missingId;
      }

      id = R.id.qr_code_description;
      TextView qrCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDescription == null) {
        break missingId;
      }

      id = R.id.qr_code_layout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_title;
      TextView qrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTitle == null) {
        break missingId;
      }

      // Found as a plain View, like languageBarView and layout_save_shadow.
      id = R.id.resumeParsingBarLayout;
      View resumeParsingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeParsingBarLayout == null) {
        break missingId;
      }

      id = R.id.selectCollectFormLayout;
      RelativeLayout selectCollectFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCollectFormLayout == null) {
        break missingId;
      }

      id = R.id.selectedCountryCodeText;
      TextView selectedCountryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountryCodeText == null) {
        break missingId;
      }

      id = R.id.selectedLanguageText;
      TextView selectedLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageText == null) {
        break missingId;
      }

      // Typed as AppCompatButton, so the view at startKioskButton must be that class or a
      // subclass, or the assignment fails before the null check.
      id = R.id.startKioskButton;
      AppCompatButton startKioskButton = ViewBindings.findChildViewById(rootView, id);
      if (startKioskButton == null) {
        break missingId;
      }

      // A plain View, the last of the four fields declared without a widget type.
      id = R.id.status_bar_spacer;
      View statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      id = R.id.text_collect_header;
      TextView textCollectHeader = ViewBindings.findChildViewById(rootView, id);
      if (textCollectHeader == null) {
        break missingId;
      }

      id = R.id.textDefaultCountryCode;
      TextView textDefaultCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultCountryCode == null) {
        break missingId;
      }

      id = R.id.text_language_default;
      TextView textLanguageDefault = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageDefault == null) {
        break missingId;
      }

      // Last lookup; passing its null check means all twenty-eight views were found.
      id = R.id.text_passcode_lock;
      TextView textPasscodeLock = ViewBindings.findChildViewById(rootView, id);
      if (textPasscodeLock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout's root is another type, this throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentKioskPanelBinding((LinearLayout) rootView, collectFormNameText,
          countryCodeDropdown, enablePasscodeCheckBox, exitView, imageDropdown,
          imageLanguageDropdown, languageBarView, languageLayout, layoutCountryCode,
          layoutSaveShadow, passcodeEditText, passcodeHintText, passcodeInputLayout, passcodeLayout,
          qrCodeCheckbox, qrCodeDescription, qrCodeLayout, qrCodeTitle, resumeParsingBarLayout,
          selectCollectFormLayout, selectedCountryCodeText, selectedLanguageText, startKioskButton,
          statusBarSpacer, textCollectHeader, textDefaultCountryCode, textLanguageDefault,
          textPasscodeLock);
    }
    // id still holds the value from the failed lookup, so getResourceName returns that view's full
    // resource name for the message; the label missingId is a block label, separate from this
    // local String.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
