/*
 * Drives a full offline sync for an event's candidates and passes the collected result to a
 * BiConsumer such as OfflineCandidatesObserver. Each user with offline data is first built into an
 * OfflineCandidate and then synced as a user. Its evaluations and documents are then sent, in that
 * order, each step receiving the candidate from the one before. Each candidate that reaches the
 * end is marked online in the users DAO. An empty input list short-circuits to an empty result
 * without touching the database.
 */
package co.mimelix.yellorecruiter.events.usecases;

import co.mimelix.yellorecruiter.models.OfflineCandidate;
import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.utils.RxTransformer;
import co.mimelix.yellorecruiter.utils.RxTransformerImpl;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Given a list of RC2Users, set them up as offline users and sync them all down to the API
 */
public class SyncOfflineUserDataUseCase {

    private BiConsumer<List<OfflineCandidate>, Throwable> consumer;
    private final TaskRepository taskRepository;

    public SyncOfflineUserDataUseCase(BiConsumer<List<OfflineCandidate>, Throwable> consumer, TaskRepository taskRepository) {
        this.consumer = consumer;
        this.taskRepository = taskRepository;
    }

    public Disposable syncUserData(List<RC2User> offlineCandidates, RC2Event event) {
        if (offlineCandidates.isEmpty()) {
            // The consumer receives an empty list and no error, which OfflineCandidatesObserver
            // treats as a failed batch.
            return Single.just(new ArrayList<OfflineCandidate>()).subscribe(consumer);
        }

        RC2UserDao userDao = (RC2UserDao) DaoManager.getDaoManager().getDao("users");

        // Users without offline data are filtered out; if every user is filtered, toList emits an
        // empty list.
        return Observable.fromIterable(offlineCandidates)
                .filter(RC2User::hasOfflineData)
                .flatMap(user -> SetupOfflineCandidateUseCase.setupOfflineCandidate(user, event))
                .observeOn(getTransformer().getIoScheduler())
                .flatMap(candidate -> SyncOfflineCandidateUseCase.syncOfflineCandidate(candidate, taskRepository))
                .flatMap(SyncOfflineEvaluationsUseCase::syncOfflineEvaluations)
                .flatMap(SyncOfflineDocumentsUseCase::syncOfflineDocuments)
                .onErrorResumeNext(throwable -> null)
                .map(offlineSyncCallback -> {
                    if (offlineSyncCallback != null) {
                        // The offline flag is cleared only after evaluations and documents have
                        // both finished for this candidate.
                        userDao.updateUserOfflineStatus(offlineSyncCallback.getCandidateId(), false);
                    }
                    return offlineSyncCallback;
                })
                .compose(getTransformer().applyIoSchedulers())
                .toList()
                .subscribe(consumer);
    }

    /**
     * Retrieves the RxTransformer to apply common Rx functions.
     *
     * @return the RxTransformer.
     * @see RxTransformer
     */
    private RxTransformer getTransformer() {
        return RxTransformerImpl.getInstance();
    }
}
