/*
 * Runs the screen that shows a single document. It is started with an intent carrying a document
 * and an optional event and session, and it passes them to the presenter it builds. It then
 * carries out the view calls the presenter makes: show a loading dialog, render the file in the
 * PDF view or the web view, or show an alert dialog for an error. The loading dialog is kept in a
 * field so later calls can dismiss it. Pressing OK on an alert dialog, or cancelling the loading
 * dialog, closes the screen.
 */
package co.mimelix.yellorecruiter.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityDocumentViewerBinding;
import co.mimelix.yellorecruiter.views.LoadingDialog;

import com.pdfview.PDFView;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;

import java.io.File;

import timber.log.Timber;

public class DocumentViewerActivity extends BaseActivity<DocumentViewerView, DocumentViewerPresenter> implements DocumentViewerView, LoadingDialog.LoadingInterface {

    /**
     * The fragment-manager tag under which the loading dialog is shown.
     */
    private static final String LOADING_DIALOGUE_TAG = "loading_dialogue_tag";
    /**
     * Set by showLoading and read by closeLoading and dismissDialog. It is null until the first
     * showLoading, which is why both readers check for null.
     */
    LoadingDialog loadingDialog;

    /**
     * Intent extra keys, read back under the same names in createPresenter.
     */
    private static final String EXTRA_DOCUMENT = "document";
    private static final String EXTRA_EVENT = "event";
    private static final String EXTRA_SESSION = "session";

    /**
     * Ids for AlertDialogFragment dialogs. When positiveButtonPressed receives one of these, or
     * one of the library's error or offline ids, it finishes the activity.
     */
    static final int DIALOG_APPLICATION_ERROR = 54;
    static final int DIALOG_ERROR = 43;


    // region == Boilerplate =======================================================================

    public static Intent getStartIntent(final Context context, final RC2Document document, final RC2Event event, final RC2Session session) {
        final Intent intent = new Intent(context, DocumentViewerActivity.class);

        // The document is always stored, so createPresenter can expect it.
        intent.putExtra(EXTRA_DOCUMENT, document);

        // The event and session are only added when they are non-null. A missing extra reads back
        // as null in createPresenter, and the presenter then falls back to the user-document
        // request.
        if (event != null) {
            intent.putExtra(EXTRA_EVENT, event);
        }
        if (session != null) {
            intent.putExtra(EXTRA_SESSION, session);
        }

        return intent;
    }

    @Override
    protected View getContentView() {
        return ActivityDocumentViewerBinding.inflate(getLayoutInflater()).getRoot();
    }

    // endregion

    // region == Setup =============================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_viewer);

        // Enables the toolbar home button and gives it a close icon, which matches the finish call
        // in onOptionsItemSelected.
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);
    }

    @Override
    public void setupLayout(final String title) {
        setTitle(title);
    }
    // endregion

    // region == Options ===========================================================================

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes this screen instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // endregion

    // region == Controls ==========================================================================

    // region == Presenter =========================================================================

    @Override
    public DocumentViewerPresenter createPresenter() {
        // Each extra is read under the key that getStartIntent used to store it.
        return new DocumentViewerPresenter(
                getIntent().<RC2Document>getParcelableExtra(EXTRA_DOCUMENT),
                getIntent().<RC2Event>getParcelableExtra(EXTRA_EVENT),
                getIntent().<RC2Session>getParcelableExtra(EXTRA_SESSION));
    }

    // endregion

    // region == Loading ===========================================================================

    @Override
    public void showLoading(String title) {
        // Each call builds a new dialog and overwrites the field, so only the most recent dialog
        // can be dismissed later.
        loadingDialog = LoadingDialog.getInstance(getString(R.string.opening_resume_label), title, true);
        loadingDialog.show(getSupportFragmentManager(), LOADING_DIALOGUE_TAG);
    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // endregion

    // region == Content ===========================================================================

    @Override
    public void showPDF(File pdfFile) {
        // Hides the web view first so only one viewer is visible; showHTML does the reverse.
        findViewById(R.id.activity_main_web_view).setVisibility(View.GONE);
        findViewById(R.id.activity_main_pdf_view).setVisibility(View.VISIBLE);
        ((PDFView) findViewById(R.id.activity_main_pdf_view)).fromFile(pdfFile).show();
    }

    @Override
    public void showHTML(File htmlFile) {
        findViewById(R.id.activity_main_pdf_view).setVisibility(View.GONE);
        findViewById(R.id.activity_main_web_view).setVisibility(View.VISIBLE);
        ((WebView) findViewById(R.id.activity_main_web_view)).loadUrl(htmlFile.getAbsolutePath());
    }

    // endregion

    // region == Errors ============================================================================

    @Override
    public void showNetworkError() {
        // Dismisses the loading dialog before showing the alert, so the alert does not appear
        // behind a spinner that is still open.
        dismissDialog();
        AlertDialogFragment.getOfflineInstance(R.string.document_viewer_error_network_message)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showResumeNotFound() {
        dismissDialog();
        AlertDialogFragment.getApiErrorInstance(R.string.view_resume_deleted_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showDocumentNotFound() {
        dismissDialog();
        AlertDialogFragment.getApiErrorInstance(R.string.view_event_document_deleted_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showOfflineLoadDocumentError() {
        // Nothing is dismissed here because the presenter reports being offline before it ever
        // calls showLoading.
        AlertDialogFragment.getOfflineInstance(R.string.load_resume_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showError() {
        dismissDialog();
        AlertDialogFragment.getApiErrorInstance(R.string.load_resume_api_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showUnsupportedType(File file, String mimeType) {
        // Uses DIALOG_APPLICATION_ERROR, so pressing OK finishes the activity. The mime type is
        // only logged.
        AlertDialogFragment.getInstance(DIALOG_APPLICATION_ERROR, getString(R.string.docx_doc_unsupported),
                getString(R.string.document_viewer_doc_docx_error), null, null)
                .show(getSupportFragmentManager(), null);
        Timber.w("No application to open %s", mimeType);
    }

    // endregion

    // region == Callbacks =========================================================================

    public void loadData() {
        // Re-runs the presenter's load flow, which either reuses a local copy or downloads the
        // file again.
        getPresenter().loadData();
    }

    @Override
    public void cancelled() {
        // Cancelling the loading dialog closes the screen rather than leaving it without a
        // document.
        finish();
    }

    @Override
    public void positiveButtonPressed(int id, Bundle bundle) {
        // Button presses from dialogs with any other id are ignored.
        if (id == DIALOG_APPLICATION_ERROR ||
                id == DIALOG_ERROR ||
                id == AlertDialogFragment.ERROR_DIALOG ||
                id == AlertDialogFragment.OFFLINE_DIALOG) {
            finish();
        }
    }

    /**
     * Does the same as closeLoading; the error handlers call it before showing their alerts.
     */
    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    // endregion

    // endregion
}
