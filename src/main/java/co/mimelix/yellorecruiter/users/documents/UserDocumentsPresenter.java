/*
 * Feeds the resumes screen from the local documents table and downloads fresh copies on refresh.
 * Results reach onNext from the DAO query that loadDocuments sets up; refresh runs a download task
 * and then re-queries, so the screen is drawn from the database. The add-resume flow comes back
 * from the view through addResumeClicked, cameraPermissionGranted and resumeAdded.
 */
package co.mimelix.yellorecruiter.users.documents;

import androidx.annotation.NonNull;

import co.mimelix.yellorecruiter.base.RxPresenter;

import com.pridenor.rc2module.database.RC2DocumentDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.documents.GetDocumentsByUserIdTask;

import java.util.List;

/**
 * Lists a user's resumes from the database; a refresh downloads them again first.
 */
public class UserDocumentsPresenter<V extends UserDocumentsView> extends RxPresenter<V, List<RC2Document>> {

    protected RC2User user;
    protected final RC2Event event;

    public UserDocumentsPresenter(RC2User user, RC2Event event) {
        this.user = user;
        this.event = event;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        getViewState().setupHeader(user);
        // Adding is offered only with an event and the user's permission to create candidate
        // documents.
        getViewState().setAddResumeVisibility(event != null && getUserPreferences()
                .hasUserPermission(PermissionContract.CANDIDATES.DOCUMENTS, PermissionContract.TYPES.CREATE));
        loadDocuments(true);
    }

    /**
     * Shows the user's resumes: none gives the empty view, one the single card, more the list.
     */
    public void loadDocuments(boolean canSelectDoc) {
        // The previous query is dropped first, so each reload replaces rather than adds a
        // subscription; subscribe() then picks up the observable assigned here.
        unsubscribe();
        observable = ((RC2DocumentDao) getDaoManager().getDao("documents"))
                .getDocumentsByUser(user.getUserId(), "resume");
        subscribe();
    }

    @Override
    protected void onNext(List<RC2Document> documents) {
        if (documents.isEmpty()) {
            getViewState().showEmptyView(user.getFirstName());
        } else if (documents.size() == 1) {
            getViewState().showSingleDocument(documents.get(0));
        } else {
            getViewState().showDocuments(documents);
        }
    }

    @Override
    protected void onError(@NonNull Throwable throwable) {
        super.onError(throwable);
        // After the base handling the screen shows a load error; whatever layout was shown before
        // stays.
        getViewState().showLoadResumesError();
    }

    public void documentClicked(RC2Document document) {
        getViewState().showDocument(document);
    }

    public void addResumeClicked() {
        // Devices without a camera get an error instead of the permission dialog.
        if (getEnvironmentRepository().getDeviceInfo().getHasCamera()) {
            getViewState().addResume();
        } else {
            getViewState().showNoCameraError();
        }
    }

    public void cameraPermissionGranted() {
        getViewState().addDocument(user, event);
    }

    public void resumeAdded() {
        getViewState().showResumeAdded();
        loadDocuments(true);
    }

    /**
     * Offline, only the spinner stops; online, the documents are downloaded again and re-read.
     */
    public void refresh() {
        if (!isConnectedToInternet()) {
            getViewState().stopRefresh();
            getViewState().showOfflineRefreshError();
            return;
        }
        // This subscription is added alongside the database query rather than replacing
        // observable, so the download and the listing don't cancel each other.
        addSubscription(GetDocumentsByUserIdTask.getInstance(user.getUserId(), true)
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(() -> {
                    getViewState().stopRefresh();
                    loadDocuments(true);
                }, throwable -> {
                    getViewState().stopRefresh();
                    getViewState().showRefreshError();
                }));
    }
}
