/*
 * Colours a screen's toolbar and status bar for connectivity: showOffline paints both grey and
 * hideOffline paints them dark blue, each through setColor. The showSnackbar flag is ignored here;
 * the snackbar subclass reads it.
 */
package co.mimelix.yellorecruiter.utils.offline;

import androidx.core.content.ContextCompat;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

/**
 * Greys the toolbar and status bar while offline and brings back the dark blue when online.
 */
public class OfflineActivityDelegateImpl implements OfflineActivityDelegate {

    protected final OfflineView offlineView;

    public OfflineActivityDelegateImpl(OfflineView offlineView) {
        this.offlineView = offlineView;
    }

    @Override
    public void showOffline(boolean showSnackbar) {
        setColor(R.color.yello_grey_700);
    }

    @Override
    public void hideOffline() {
        setColor(R.color.dark_blue);
    }

    /**
     * colorRes is a colour resource id. It is resolved against the toolbar's context for the
     * background, while the OfflineView receives the raw id for the status bar.
     */
    private void setColor(int colorRes) {
        BrandedToolbar toolbar = offlineView.getToolbar();
        toolbar.getToolbar().setBackgroundColor(ContextCompat.getColor(toolbar.getContext(), colorRes));
        offlineView.setStatusBarColor(toolbar, colorRes);
    }
}
