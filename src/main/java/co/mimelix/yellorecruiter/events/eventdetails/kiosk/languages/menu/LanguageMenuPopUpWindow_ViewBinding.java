/*
 * Looks up the language recycler view in the inflated menu and stores it in the popup's field;
 * unbind() clears it and rejects a second call.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class LanguageMenuPopUpWindow_ViewBinding implements Unbinder {
  private LanguageMenuPopUpWindow target;

  public LanguageMenuPopUpWindow_ViewBinding(LanguageMenuPopUpWindow target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an LCERecyclerView.
    target.lceRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_languages, "field 'lceRecyclerView'", LCERecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageMenuPopUpWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lceRecyclerView = null;
  }
}
