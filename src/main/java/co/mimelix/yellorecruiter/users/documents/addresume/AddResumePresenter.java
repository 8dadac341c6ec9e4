/*
 * Holds the resume pages between captures and turns them into one upload. pages is the presenter's
 * only changing state: pageCaptured appends, addPageClicked caps it, uploadClicked builds the PDF
 * from it, and onNext empties it. The outcome reaches onNext as a Boolean, true for uploaded and
 * false for stored offline.
 */
package co.mimelix.yellorecruiter.users.documents.addresume;

import androidx.annotation.NonNull;

import co.mimelix.yellorecruiter.base.RxPresenter;
import com.pridenor.rc2module.utils.DateUtils;
import co.mimelix.yellorecruiter.utils.camera.ImageToPdfUtil;

import com.pridenor.rc2module.database.RC2DocumentDao;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.documents.UploadResumeTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Collects photographed resume pages, joins them into one PDF and uploads it for the candidate;
 * offline, the PDF is kept as an offline document to sync later.
 */
class AddResumePresenter extends RxPresenter<AddResumeView, Boolean> {

    /**
     * With ten pages taken, addPageClicked shows a warning instead of the camera.
     */
    static final int MAX_PAGES = 10;

    private final RC2User user;
    private final RC2Event event;
    private final List<File> pages = new ArrayList<>();

    AddResumePresenter(RC2User user, RC2Event event) {
        this.user = user;
        this.event = event;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        // The camera opens as soon as a fresh view state is created, before any page exists.
        getViewState().showCamera();
    }

    void pageCaptured(File page) {
        pages.add(page);
        // The new page is the last index, and the view gets a copy of the list rather than the
        // presenter's own.
        getViewState().showGallery(pages.size() - 1, new ArrayList<>(pages));
    }

    boolean hasPages() {
        return !pages.isEmpty();
    }

    void addPageClicked() {
        if (pages.size() >= MAX_PAGES) {
            getViewState().showPageWarning();
        } else {
            getViewState().showCamera();
        }
    }

    /**
     * The pages are written into resumeFile as one PDF, then uploaded, or stored offline without a
     * connection.
     */
    void uploadClicked(File resumeFile) {
        if (pages.isEmpty()) {
            getViewState().showCamera();
            return;
        }
        getViewState().showLoadingDialog();
        ImageToPdfUtil pdfUtil = ImageToPdfUtil.getInstance();
        // concatMap adds the images one at a time in capture order; ignoreElements waits for all
        // of them before savePdf writes the file.
        Observable<File> pdf = Observable.fromIterable(new ArrayList<>(pages))
                .concatMap(pdfUtil::addImage)
                .ignoreElements()
                .andThen(pdfUtil.savePdf(resumeFile));

        // Connectivity is checked once, at the tap, and decides which chain runs.
        if (isConnectedToInternet()) {
            observable = pdf.flatMap(file -> UploadResumeTask
                    .getInstance(user.getUserId(), file.getName(), file)
                    .andThen(Observable.just(Boolean.TRUE)));
        } else {
            // Offline, the PDF's path is stored as a user-owned resume row stamped with the
            // current time, and false tells onNext it was only saved.
            observable = pdf.flatMap(file -> ((RC2DocumentDao) getDaoManager().getDao("documents"))
                    .insertOfflineDocument(DateUtils.getCurrentDateTimeForDatabase(), user.getUserId(),
                            RC2Document.OWNER_TYPE_USER, file.getName(), RC2Document.DOCUMENT_TYPE_RESUME,
                            file.getName(), file.getAbsolutePath())
                    .map(saved -> Boolean.FALSE));
        }
        subscribe();
    }

    @Override
    protected void onNext(Boolean uploaded) {
        pages.clear();
        if (uploaded) {
            getViewState().showUploadSuccessful();
        } else {
            getViewState().showSavedOffline();
        }
    }

    @Override
    protected void onError(@NonNull Throwable throwable) {
        super.onError(throwable);
        // Pages are kept on failure, so the upload can be tried again.
        getViewState().showError();
    }
}
