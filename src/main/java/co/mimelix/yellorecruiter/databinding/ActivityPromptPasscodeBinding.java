/*
 * Binds the activity_prompt_passcode layout: a passcode prompt view, two buttons, and a constraint
 * layout that is the root itself. inflate builds the tree and delegates to bind, which checks each
 * required child and then builds the object.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.PasscodePromptView;

public final class ActivityPromptPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPromptPasscode;

  @NonNull
  public final PasscodePromptView passcodePrompt;

  @NonNull
  public final Button promptPassCodeBack;

  @NonNull
  public final Button promptPassSkip;

  /**
   * Private, so instances come only from bind once every required view has been found.
   */
  private ActivityPromptPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPromptPasscode, @NonNull PasscodePromptView passcodePrompt,
      @NonNull Button promptPassCodeBack, @NonNull Button promptPassSkip) {
    this.rootView = rootView;
    this.layoutPromptPasscode = layoutPromptPasscode;
    this.passcodePrompt = passcodePrompt;
    this.promptPassCodeBack = promptPassCodeBack;
    this.promptPassSkip = promptPassSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromptPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromptPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is attached after inflation, and
    // attachToParent set to true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_prompt_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromptPasscodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, because findChildViewById never matches
      // the root itself; layoutPromptPasscode and getRoot therefore return the same object.
      ConstraintLayout layoutPromptPasscode = (ConstraintLayout) rootView;

      // Only these three children are checked, in this order; the first one missing ends the
      // block.
      id = R.id.passcodePrompt;
      PasscodePromptView passcodePrompt = ViewBindings.findChildViewById(rootView, id);
      if (passcodePrompt == null) {
        break missingId;
      }

      id = R.id.promptPassCodeBack;
      Button promptPassCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (promptPassCodeBack == null) {
        break missingId;
      }

      id = R.id.promptPassSkip;
      Button promptPassSkip = ViewBindings.findChildViewById(rootView, id);
      if (promptPassSkip == null) {
        break missingId;
      }

      return new ActivityPromptPasscodeBinding((ConstraintLayout) rootView, layoutPromptPasscode,
          passcodePrompt, promptPassCodeBack, promptPassSkip);
    }
    // Example: with passcodePrompt present but promptPassSkip absent, id holds R.id.promptPassSkip
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
