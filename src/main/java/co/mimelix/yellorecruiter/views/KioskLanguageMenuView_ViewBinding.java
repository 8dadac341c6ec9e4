/*
 * Looks up the menu label by id under source, checks that it is a TextView and assigns it to the
 * target, then clears it on unbind. A missing id or a view of another type throws during
 * construction.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class KioskLanguageMenuView_ViewBinding implements Unbinder {
    private KioskLanguageMenuView target;

    public KioskLanguageMenuView_ViewBinding(final KioskLanguageMenuView target) {
        this(target, target);
    }

    public KioskLanguageMenuView_ViewBinding(final KioskLanguageMenuView target, final View source) {
        this.target = target;

        target.kioskLanguageMenuText = Utils.findRequiredViewAsType(source, R.id.text_kiosk_language_menu, "field 'kioskLanguageMenuText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first means a second unbind sees null and throws IllegalStateException.
        final KioskLanguageMenuView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kioskLanguageMenuText = null;
    }
}
