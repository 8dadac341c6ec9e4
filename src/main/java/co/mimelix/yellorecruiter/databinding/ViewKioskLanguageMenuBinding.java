/*
 * Binds the kiosk language menu layout's single text view. inflate adds the layout into a non-null
 * parent and binds that parent. bind throws if text_kiosk_language_menu is not found beneath it.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ViewKioskLanguageMenuBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textKioskLanguageMenu;

  private ViewKioskLanguageMenuBinding(@NonNull View rootView,
      @NonNull TextView textKioskLanguageMenu) {
    this.rootView = rootView;
    this.textKioskLanguageMenu = textKioskLanguageMenu;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKioskLanguageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_kiosk_language_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKioskLanguageMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_kiosk_language_menu;
      TextView textKioskLanguageMenu = ViewBindings.findChildViewById(rootView, id);
      if (textKioskLanguageMenu == null) {
        break missingId;
      }

      return new ViewKioskLanguageMenuBinding(rootView, textKioskLanguageMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
