/*
 * Connects a language row holder to the views in its row: the constructor finds the check image
 * and the label by id and stores them in the holder, and unbind() detaches them again.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class LanguageMenuAdapter$LanguageMenuViewHolder_ViewBinding implements Unbinder {
  private LanguageMenuAdapter.LanguageMenuViewHolder target;

  public LanguageMenuAdapter$LanguageMenuViewHolder_ViewBinding(LanguageMenuAdapter.LanguageMenuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.selectedLanguageImage = Utils.findRequiredViewAsType(source, R.id.image_selected_language, "field 'selectedLanguageImage'", ImageView.class);
    target.selectedLanguageText = Utils.findRequiredViewAsType(source, R.id.text_language, "field 'selectedLanguageText'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageMenuAdapter.LanguageMenuViewHolder target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedLanguageImage = null;
    target.selectedLanguageText = null;
  }
}
