/*
 * Turns the result of an offline candidate sync batch, either a list or an error, into one of
 * three callbacks on the listener given at construction. Success is reported only when the list is
 * non-null, non-empty and holds no null entries. Any throwable, and any list that fails that
 * check, instead goes through onOfflineSyncError. That method reloads the event's still-offline
 * candidates from the users DAO on IO schedulers. It then reports either lost connection or an API
 * error, depending on connectivity at that moment.
 */
package co.mimelix.yellorecruiter.events.usecases;

import co.mimelix.yellorecruiter.models.OfflineCandidate;
import co.mimelix.yellorecruiter.utils.RxTransformerImpl;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiConsumer;

import java.util.List;

import timber.log.Timber;

public class OfflineCandidatesObserver implements BiConsumer<List<OfflineCandidate>, Throwable> {

    private RC2Event event;
    private OnOfflineCandidatesSync onOfflineCandidatesSync;

    public OfflineCandidatesObserver(RC2Event event, OnOfflineCandidatesSync onOfflineCandidatesSync) {
        this.event = event;
        this.onOfflineCandidatesSync = onOfflineCandidatesSync;
    }

    @Override
    public void accept(@NonNull List<OfflineCandidate> candidates, Throwable throwable) {
        if (throwable != null) {
            Timber.e(throwable, throwable.getMessage());
            onOfflineSyncError();
        } else {
            boolean hasErrors = false;
            // A null or empty list counts as a failure, so a batch that produced no candidates
            // still goes through the error path.
            if (candidates == null || candidates.isEmpty()) {
                hasErrors = true;
            } else {
                // One null entry is enough to mark the whole batch as failed; the loop stops at
                // the first one it finds.
                for (OfflineCandidate candidate : candidates) {
                    if (candidate == null) {
                        hasErrors = true;
                        break;
                    }
                }
            }
            if (hasErrors) {
                onOfflineSyncError();
            } else {
                onOfflineCandidatesSync.onOfflineCandidatesSyncSuccess();
            }
        }
    }

    /**
     * Certain sync operations ended in an error. Check to see if there was a connection error or
     * a different error and call the corresponding callback. If there are no more offline
     * candidates left, call back anyways so that we know to continue with syncing.
     */
    void onOfflineSyncError() {
        // The remaining offline candidates are read fresh from the database, so the callback
        // receives whoever still needs syncing for this event.
        RC2UserDao dao = (RC2UserDao) DaoManager.getDaoManager().getDao("users");
        dao.getOfflineCandidatesForEvent(event.getEventId())
                .compose(RxTransformerImpl.getInstance().applyIoSchedulers())
                .subscribe(candidates -> {
                    // Connectivity is checked when the DAO emits, not when the sync error
                    // happened, so the choice of callback reflects the current state.
                    if (!RC2Module.isConnectedToInternet()) {
                        onOfflineCandidatesSync.onOfflineCandidatesSyncLostConnection(candidates);
                    } else {
                        onOfflineCandidatesSync.onOfflineCandidatesSyncApiError(candidates);
                    }
                });
    }

    public interface OnOfflineCandidatesSync {
        void onOfflineCandidatesSyncSuccess();
        void onOfflineCandidatesSyncLostConnection(List<RC2User> remainingCandidates);
        void onOfflineCandidatesSyncApiError(List<RC2User> remainingCandidates);
    }
}
