/*
 * Binds the views of view_bottom_bar: primary and secondary buttons, a checkbox, the bar
 * container, a spacer, a subtext and a shadow view. inflate adds the layout to a required parent
 * and then binds against the parent, so getRoot() returns the parent and not a separate inflated
 * view. bind looks up all seven children in a fixed sequence and builds the binding only when
 * every one is found. Otherwise it throws, naming the first id that was absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonBottomBarPrimary;

  @NonNull
  public final Button buttonBottomBarSecondary;

  @NonNull
  public final CheckBox checkboxBottomBar;

  @NonNull
  public final LinearLayout layoutBar;

  /**
   * A Space between the secondary and primary buttons. This class only exposes it, so hiding
   * either button does not touch it here.
   */
  @NonNull
  public final Space spaceSecondaryPrimary;

  @NonNull
  public final TextView textBottomBarSubtext;

  /**
   * Typed as plain View because the lookup asks for no more specific type. Callers get only the
   * base View API on it.
   */
  @NonNull
  public final View viewBackwardsShadow;

  private ViewBottomBarBinding(@NonNull View rootView,
      @NonNull Button buttonBottomBarPrimary, @NonNull Button buttonBottomBarSecondary,
      @NonNull CheckBox checkboxBottomBar, @NonNull LinearLayout layoutBar,
      @NonNull Space spaceSecondaryPrimary, @NonNull TextView textBottomBarSubtext,
      @NonNull View viewBackwardsShadow) {
    this.rootView = rootView;
    this.buttonBottomBarPrimary = buttonBottomBarPrimary;
    this.buttonBottomBarSecondary = buttonBottomBarSecondary;
    this.checkboxBottomBar = checkboxBottomBar;
    this.layoutBar = layoutBar;
    this.spaceSecondaryPrimary = spaceSecondaryPrimary;
    this.textBottomBarSubtext = textBottomBarSubtext;
    this.viewBackwardsShadow = viewBackwardsShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because @NonNull is not enforced; a null parent fails here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's content to the parent.
    inflater.inflate(R.layout.view_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in order; any null breaks out, with id left at that lookup, so the return
    // below is reached only when all seven exist.
    missingId: {
      id = R.id.button_bottom_bar_primary;
      Button buttonBottomBarPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomBarPrimary == null) {
        break missingId;
      }

      id = R.id.button_bottom_bar_secondary;
      Button buttonBottomBarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomBarSecondary == null) {
        break missingId;
      }

      id = R.id.checkbox_bottom_bar;
      CheckBox checkboxBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.space_secondary_primary;
      Space spaceSecondaryPrimary = ViewBindings.findChildViewById(rootView, id);
      if (spaceSecondaryPrimary == null) {
        break missingId;
      }

      id = R.id.text_bottom_bar_subtext;
      TextView textBottomBarSubtext = ViewBindings.findChildViewById(rootView, id);
      if (textBottomBarSubtext == null) {
        break missingId;
      }

      id = R.id.view_backwards_shadow;
      // Found as a plain View, so any view type carrying this id passes the check.
      View viewBackwardsShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBackwardsShadow == null) {
        break missingId;
      }

      return new ViewBottomBarBinding(rootView, buttonBottomBarPrimary, buttonBottomBarSecondary,
          checkboxBottomBar, layoutBar, spaceSecondaryPrimary, textBottomBarSubtext,
          viewBackwardsShadow);
    }
    // Reached only after a break. For example, if every view but view_backwards_shadow is present,
    // id holds that id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
