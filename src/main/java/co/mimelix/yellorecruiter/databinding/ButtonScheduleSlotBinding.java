/*
 * Wraps the button_schedule_slot layout, which is just a Button acting as its own root. Both
 * inflate paths end in bind, which has no children to search for and only checks and casts the
 * root view.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

public final class ButtonScheduleSlotBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ButtonScheduleSlotBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonScheduleSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonScheduleSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params; when attachToParent is true it is attached
    // with addView, so parent must not be null.
    View root = inflater.inflate(R.layout.button_schedule_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonScheduleSlotBinding bind(@NonNull View rootView) {
    // An explicit null check makes bind throw a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a Button fails at this cast.
    return new ButtonScheduleSlotBinding((Button) rootView);
  }
}
