/*
 * Shows a user's documents for an evaluation. When a connection exists it refreshes the user
 * record from the user repository, otherwise it keeps the user it was given. It then hands
 * document loading to the base presenter with selection off.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.resumes;

import co.mimelix.yellorecruiter.users.documents.UserDocumentsPresenter;
import co.mimelix.yellorecruiter.users.documents.UserDocumentsView;

import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Completable;
import io.reactivex.Single;

class ViewResumePresenter extends UserDocumentsPresenter<UserDocumentsView> {

    ViewResumePresenter(RC2User user) {
        super(user,null);
    }

    /**
     * Gets the user by id when online, then calls loadDocuments.
     */
    @Override
    public void loadDocuments(boolean canSelectDoc) {
        // The offline branch wraps the current user, so both branches share one Single type.
        Single<Optional<RC2User>> userObservable = Single.just(new Optional<>(user));

        Single<Optional<RC2User>> observable = isConnectedToInternet()
                ? getUserRepository().getUserById(user.getUserId())
                : userObservable;

        addSubscription(observable
            .flatMapCompletable(rc2UserOptional -> {
                // Replaces the shared user field before documents load, so the base loader reads
                // the refreshed record.
                user = rc2UserOptional.get();
                return Completable.complete();
            })
            .compose(getTransformer().applyCompletableIoSchedulers())
            .subscribe(this::callLoadDocuments, getViewState()::showError));
    }

    /**
     * Always passes false, so the canSelectDoc value given to loadDocuments has no effect.
     */
    public void callLoadDocuments() {
        super.loadDocuments(false);
    }
}
