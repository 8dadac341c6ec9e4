/*
 * Extends the offline colour change with a message. showOffline first greys the bars through the
 * superclass. Then, only when showSnackbar is true, it shows a long snackbar with the offline
 * error title, anchored on the toolbar. hideOffline is inherited unchanged.
 */
package co.mimelix.yellorecruiter.utils.offline;

import com.google.android.material.snackbar.Snackbar;
import com.pridenor.rc2module.utils.StringLoader;

import co.mimelix.yellorecruiter.R;

/**
 * Offline state that also tells the user with a snackbar when asked to.
 */
public class OfflineActivityDelegateSnackbarImpl extends OfflineActivityDelegateImpl {

    private final StringLoader stringLoader;

    public OfflineActivityDelegateSnackbarImpl(OfflineView offlineView, StringLoader stringLoader) {
        super(offlineView);
        this.stringLoader = stringLoader;
    }

    @Override
    public void showOffline(boolean showSnackbar) {
        super.showOffline(showSnackbar);
        if (showSnackbar) {
            Snackbar.make(offlineView.getToolbar(), stringLoader.getString(R.string.offline_error_title),
                    Snackbar.LENGTH_LONG).show();
        }
    }
}
