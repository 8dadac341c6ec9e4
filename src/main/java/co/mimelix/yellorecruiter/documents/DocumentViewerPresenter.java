/*
 * Decides how a document reaches the screen and drives the view through each step. loadData opens
 * a local copy if its stored path points to an existing file, and reports an offline error if
 * there is no connection. Otherwise it picks a session, event or user request depending on which
 * of event and session were given. It downloads the file under a name built from the owner id,
 * document id and extension, saves the file's path through the local-document DAO, and emits the
 * File. The results arrive in the onNext, onError and onCompleted overrides. processFile shows
 * PDFs and reports every other file type as unsupported.
 */
package co.mimelix.yellorecruiter.documents;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.database.LocalDocumentDao;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Single;

import java.io.File;

import timber.log.Timber;

class DocumentViewerPresenter extends RxPresenter<DocumentViewerView, File> {

    /**
     * The document is dereferenced throughout, so it must be non-null. The event and session may
     * be null; which of them are present selects the download request.
     */
    private RC2Document document;
    private RC2Event event;
    private RC2Session session;

    DocumentViewerPresenter(final RC2Document document, final RC2Event event, final RC2Session session) {
        this.document = document;
        this.event = event;
        this.session = session;
    }

    @Override
    public void onNewViewStateInstance() {
        // Loading starts as soon as a new view state is created.
        this.loadData();
    }

    public void setupLayout() {
        getViewState().setupLayout(document.getDocumentTitle());
    }

    public void loadData() {
        // Check to see if there is a local copy and check if the file actually exists.
        if (!TextUtils.isEmpty(document.getLocalUrl()) && new File(document.getLocalUrl()).exists()) {
            Timber.d("1===============");
            // A stored path is only used if the file is still on disk; otherwise the code falls
            // through to the network check and downloads again.
            openFile(document.getLocalUrl());
        } else if (!isConnectedToInternet()) {
            // Check to see if there is network for us to download.
            getAnalytics().trackAction(Analytics.ACTION.OFFLINE_DOCUMENT_VIEW);
            // Offline with no usable local copy: the error is shown without any loading dialog
            // having been opened.
            getViewState().showOfflineLoadDocumentError();
            Timber.d("2===============");
        } else {
            // Start downloading.
            Timber.d("3===============");
            // The loading dialog is closed in onCompleted, or by the view's error handlers.
            getViewState().showLoading(document.getDocumentTitle());

            // The owner id is used both in the file name and for the user-document request.
            final int userId = document.getOwnerId();

            String extension = "";
            // Example: the name "a/b/resume.pdf?x=1" gives "resume.pdf?x=1" after the slash split,
            // "resume.pdf" after dropping the query, and ".pdf" as the extension.
            try {
                final String[] docNameByFileType = document.getDocumentName().split("/");
                final String[] docNameByExtension = docNameByFileType[docNameByFileType.length - 1].split("\\?")[0].split("\\.");
                extension = "." + docNameByExtension[docNameByExtension.length - 1];
            } catch (Exception e) {
                // If parsing throws, the extension stays empty and the file is saved without one.
                Timber.e(e);
            }

            // Example: owner 12, document 34 and ".pdf" give "12-34.pdf".
            final String fileName = String.format("%s-%s%s", userId, document.getDocumentId(), extension);

            // With both event and session, the session document is requested. With only the event,
            // the event document is requested. Otherwise the owner's user document is requested.
            observable = (event != null && session != null
                    ? getTaskManager().getSessionDocument(event.getEventId(), session.getSessionId(),
                            session.getOccurrenceId(), document.getDocumentId())
                    : event != null
                    ? getTaskManager().getEventDocument(event.getEventId(), document.getDocumentId())
                    : getTaskManager().getUserDocument(userId, document.getDocumentId()))
                    .flatMap(documentResponse -> getTaskManager().getDocumentFile(documentResponse, fileName))
                    .flatMap(pdf -> {
                        // The local path is saved before the file is emitted, so the next loadData
                        // finds the local copy and skips the download.
                        final File file = pdf.get();
                        return ((LocalDocumentDao) getDaoManager().getDao("localdocument"))
                                .setDocumentLocalUrl(document.getDocumentId(), file.getAbsolutePath())
                                .andThen(Single.just(file));
                    })
                    .toObservable();
            // Starts the download chain stored in observable.
            subscribe();
        }
    }

    @Override
    protected void onCompleted() {
        super.onCompleted();
        getViewState().closeLoading();
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        // Codes -1 and -2 are treated as network failures, and 404 as a deleted document. Any
        // other code gets the generic error.
        if (RetrofitUtils.getErrorCode(e) == -1
                || RetrofitUtils.getErrorCode(e) == -2) {
            getViewState().showNetworkError();
        } else if (RetrofitUtils.getErrorCode(e) == 404) {
            // For a 404, resumes get their own "deleted" message and all other types share one.
            if ("resume".equals(document.getDocumentType())) {
                getViewState().showResumeNotFound();
            } else {
                getViewState().showDocumentNotFound();
            }
        } else {
            getViewState().showError();
        }
    }

    @Override
    protected void onNext(File file) {
        super.onNext(file);
        processFile(file);
    }

    private void openFile(String url) {
        processFile(new File(url));
    }

    private void processFile(File file) {
        // Only resumes are tracked, and this happens for local copies as well as downloads.
        if ("resume".equals(document.getDocumentType())) {
            getAnalytics().trackAction(Analytics.ACTION.OPEN_RESUME);
        }
        // Only PDF is rendered. Every other file type goes to the unsupported dialog along with
        // its mime type.
        switch (document.getFileType()) {
            case PDF:
                getViewState().showPDF(file);
                break;
            default:
                getViewState().showUnsupportedType(file, document.getMimeType());
                break;
        }
    }

    /**
     * Clears the stored local path so the next loadData downloads the file again. onErrorComplete
     * turns a failed delete into completion, so showError runs whether or not the delete
     * succeeded.
     */
    public void corruptedFileFound() {
        ((LocalDocumentDao) getDaoManager().getDao("localdocument")).deleteDocumentLocalUrl(document.getDocumentId())
                .onErrorComplete()
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(getViewState()::showError);
    }
}
