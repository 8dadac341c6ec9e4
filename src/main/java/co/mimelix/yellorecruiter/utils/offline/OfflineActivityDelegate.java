package co.mimelix.yellorecruiter.utils.offline;

/**
 * Shows and hides a screen's offline state.
 */
public interface OfflineActivityDelegate {
    /**
     * showSnackbar asks for a message to the user; implementations may ignore it.
     */
    void showOffline(boolean showSnackbar);

    void hideOffline();
}
