/*
 * Binds a passcode prompt made of a title, a continue button, a container and six single-entry
 * edit fields of a custom type. inflate attaches the layout's views to a required parent and binds
 * against that parent, which becomes the root. bind looks up the nine views one at a time in a
 * fixed order, keeping the current id so the first one missing is named in a NullPointerException.
 * An instance is built only when all nine are found. The six entry fields are exposed individually
 * rather than as an array, so code that walks them in order must list them itself.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.PromptPassCodeEditText;

public final class ViewPromptPasscodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonPromptPasscodeContinue;

  /**
   * Held separately from the six entries; whether they sit inside it is decided by the layout, not
   * here.
   */
  @NonNull
  public final LinearLayout passCodeContainer;

  /**
   * The fields are declared in alphabetical order of their names (five, four, one, six, three,
   * two), not in entry order, so match them by name, not by position.
   */
  @NonNull
  public final PromptPassCodeEditText passcodeCharEntryFive;

  @NonNull
  public final PromptPassCodeEditText passcodeCharEntryFour;

  @NonNull
  public final PromptPassCodeEditText passcodeCharEntryOne;

  @NonNull
  public final PromptPassCodeEditText passcodeCharEntrySix;

  @NonNull
  public final PromptPassCodeEditText passcodeCharEntryThree;

  @NonNull
  public final PromptPassCodeEditText passcodeCharEntryTwo;

  @NonNull
  public final TextView promptPassCodeTitle;

  /**
   * The parameters follow the same name order as the fields, and all six entries share one type,
   * so swapping two arguments would still compile and mix up the positions.
   */
  private ViewPromptPasscodeBinding(@NonNull View rootView,
      @NonNull Button buttonPromptPasscodeContinue, @NonNull LinearLayout passCodeContainer,
      @NonNull PromptPassCodeEditText passcodeCharEntryFive,
      @NonNull PromptPassCodeEditText passcodeCharEntryFour,
      @NonNull PromptPassCodeEditText passcodeCharEntryOne,
      @NonNull PromptPassCodeEditText passcodeCharEntrySix,
      @NonNull PromptPassCodeEditText passcodeCharEntryThree,
      @NonNull PromptPassCodeEditText passcodeCharEntryTwo, @NonNull TextView promptPassCodeTitle) {
    this.rootView = rootView;
    this.buttonPromptPasscodeContinue = buttonPromptPasscodeContinue;
    this.passCodeContainer = passCodeContainer;
    this.passcodeCharEntryFive = passcodeCharEntryFive;
    this.passcodeCharEntryFour = passcodeCharEntryFour;
    this.passcodeCharEntryOne = passcodeCharEntryOne;
    this.passcodeCharEntrySix = passcodeCharEntrySix;
    this.passcodeCharEntryThree = passcodeCharEntryThree;
    this.passcodeCharEntryTwo = passcodeCharEntryTwo;
    this.promptPassCodeTitle = promptPassCodeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromptPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so null is turned into an explicit error before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation adds the views under parent and returns parent, which is why bind receives parent
    // rather than a new view.
    inflater.inflate(R.layout.view_prompt_passcode, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromptPasscodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.buttonPromptPasscodeContinue;
      Button buttonPromptPasscodeContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromptPasscodeContinue == null) {
        break missingId;
      }

      id = R.id.passCodeContainer;
      LinearLayout passCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (passCodeContainer == null) {
        break missingId;
      }

      // The entries are looked up in name order too: five, four, one, six, three, two. Example: if
      // entries one and five are both missing, five is checked first and is the one named in the
      // error.
      id = R.id.passcode_char_entry_five;
      // The unchecked generic result is assigned to a PromptPassCodeEditText, so a plain EditText
      // carrying this id throws ClassCastException here.
      PromptPassCodeEditText passcodeCharEntryFive = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCharEntryFive == null) {
        break missingId;
      }

      id = R.id.passcode_char_entry_four;
      PromptPassCodeEditText passcodeCharEntryFour = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCharEntryFour == null) {
        break missingId;
      }

      id = R.id.passcode_char_entry_one;
      PromptPassCodeEditText passcodeCharEntryOne = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCharEntryOne == null) {
        break missingId;
      }

      id = R.id.passcode_char_entry_six;
      PromptPassCodeEditText passcodeCharEntrySix = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCharEntrySix == null) {
        break missingId;
      }

      id = R.id.passcode_char_entry_three;
      PromptPassCodeEditText passcodeCharEntryThree = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCharEntryThree == null) {
        break missingId;
      }

      id = R.id.passcode_char_entry_two;
      PromptPassCodeEditText passcodeCharEntryTwo = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCharEntryTwo == null) {
        break missingId;
      }

      id = R.id.promptPassCodeTitle;
      TextView promptPassCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptPassCodeTitle == null) {
        break missingId;
      }

      // The arguments go in the constructor's name order, and each entry must land in the field of
      // the same name.
      return new ViewPromptPasscodeBinding(rootView, buttonPromptPasscodeContinue,
          passCodeContainer, passcodeCharEntryFive, passcodeCharEntryFour, passcodeCharEntryOne,
          passcodeCharEntrySix, passcodeCharEntryThree, passcodeCharEntryTwo, promptPassCodeTitle);
    }
    // The message carries the full resource name, for example the app package followed by
    // :id/passcode_char_entry_five.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
