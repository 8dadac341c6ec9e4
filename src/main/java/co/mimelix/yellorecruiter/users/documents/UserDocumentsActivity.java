/*
 * Shows a candidate's resumes and starts adding new ones. The presenter pushes one of three
 * layouts: empty text, a single card, or a latest card with the rest inflated beneath it; showOnly
 * switches between the empty and content areas. Adding runs as a chain: the add button asks the
 * presenter, which checks for a camera, then a permission dialog follows, its grant starts
 * AddResumeActivity for a result, and RESULT_OK makes the presenter announce the new resume and
 * reload. Pull-to-refresh also goes to the presenter, which ends the spinner through stopRefresh
 * on each outcome.
 */
package co.mimelix.yellorecruiter.users.documents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityUserDocumentsBinding;
import co.mimelix.yellorecruiter.databinding.ItemDocumentBinding;
import co.mimelix.yellorecruiter.documents.DocumentViewerActivity;
import co.mimelix.yellorecruiter.users.documents.addresume.AddResumeActivity;
import co.mimelix.yellorecruiter.utils.permissions.PermissionDialogFragment;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

/**
 * A candidate's resumes: the latest on top, the others below, or one card when there is only one;
 * a tap opens the document. With an event and the right permission a resume can be added.
 */
public class UserDocumentsActivity<P extends UserDocumentsPresenter<V>, V extends UserDocumentsView>
        extends BaseActivity<V, P> implements UserDocumentsView, PermissionDialogFragment.PermissionDialogFragmentInterface {

    private static final String EXTRA_USER = "user";
    private static final String EXTRA_EVENT = "event";
    /**
     * Matched in onActivityResult to recognise AddResumeActivity's result.
     */
    private static final int REQUEST_ADD_RESUME = 343;

    protected ActivityUserDocumentsBinding binding;
    /**
     * Points at the same view as binding.layoutDocumentsEmpty and is set together with the binding
     * in getContentView.
     */
    protected View documentsEmptyLayout;

    /**
     * The event may be null; the presenter then keeps the add-resume action hidden.
     */
    public static Intent getStartIntent(Context context, RC2User user, RC2Event event) {
        Intent intent = new Intent(context, UserDocumentsActivity.class);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    @Override
    protected View getContentView() {
        binding = ActivityUserDocumentsBinding.inflate(getLayoutInflater());
        documentsEmptyLayout = binding.layoutDocumentsEmpty;
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white);
        // The presenter stops the spinner whether it is offline, succeeds or fails.
        binding.refresh.setOnRefreshListener(() -> getPresenter().refresh());
        binding.textAddResume.setOnClickListener(v -> getPresenter().addResumeClicked());
    }

    @SuppressWarnings("unchecked")
    @Override
    public P createPresenter() {
        RC2User user = getIntent().getParcelableExtra(EXTRA_USER);
        RC2Event event = getIntent().getParcelableExtra(EXTRA_EVENT);
        return (P) new UserDocumentsPresenter<V>(user, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed add reloads; cancelling AddResumeActivity leaves the list as it is.
        // AddResumeActivity also returns RESULT_OK after saving offline.
        if (requestCode == REQUEST_ADD_RESUME && resultCode == Activity.RESULT_OK) {
            getPresenter().resumeAdded();
        }
    }

    /**
     * The card is made visible here because the show methods hide whichever cards the other layout
     * used.
     */
    private void bindDocument(ItemDocumentBinding item, RC2Document document) {
        item.getRoot().setVisibility(View.VISIBLE);
        item.textDocumentName.setText(document.getDocumentTitle());
        item.textFileName.setText(document.getDocumentName());
        // A missing update time leaves the date blank; otherwise it reads as short day name, short
        // month, day of month and four-digit year.
        item.textUpdatedAt.setText(document.getUpdatedAtDateObject() != null
                ? document.getUpdatedAtDateObject().toString("EEE, MMM d, yyyy") : null);
        // Each card captures its own document, so a tap opens exactly that one.
        item.getRoot().setOnClickListener(v -> getPresenter().documentClicked(document));
    }

    /**
     * Of the empty and content areas, only the one passed in is visible afterwards.
     */
    private void showOnly(View shown) {
        binding.layoutDocumentsEmpty.setVisibility(shown == binding.layoutDocumentsEmpty ? View.VISIBLE : View.GONE);
        binding.layoutContent.setVisibility(shown == binding.layoutContent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDocuments(List<RC2Document> data) {
        // Expects at least two documents, which is when the presenter calls this: the first fills
        // the latest card and each later one gets a new row, so three documents give the latest
        // card plus two rows.
        showOnly(binding.layoutContent);
        binding.layoutSingle.getRoot().setVisibility(View.GONE);
        bindDocument(binding.layoutLatest, data.get(0));
        // Rows from an earlier load are removed first, so a reload doesn't append duplicates.
        binding.layoutOtherDocuments.removeAllViews();
        binding.layoutOtherDocuments.setVisibility(View.VISIBLE);
        for (RC2Document document : data.subList(1, data.size())) {
            ItemDocumentBinding item = ItemDocumentBinding.inflate(LayoutInflater.from(this),
                    binding.layoutOtherDocuments, true);
            bindDocument(item, document);
        }
    }

    @Override
    public void showSingleDocument(RC2Document rc2Document) {
        showOnly(binding.layoutContent);
        // Hiding the latest card and the rows clears any earlier multi-document layout.
        binding.layoutLatest.getRoot().setVisibility(View.GONE);
        binding.layoutOtherDocuments.setVisibility(View.GONE);
        bindDocument(binding.layoutSingle, rc2Document);
    }

    @Override
    public void showEmptyView(String firstName) {
        showOnly(binding.layoutDocumentsEmpty);
        binding.textDocumentsEmpty.setText(getString(R.string.documents_none_body, firstName));
    }

    @Override
    public void showDocument(RC2Document document) {
        startActivity(DocumentViewerActivity.getStartIntent(this, document, null, null));
    }

    @Override
    public void addDocument(RC2User user, RC2Event event) {
        startActivityForResult(AddResumeActivity.getStartIntent(this, user, event), REQUEST_ADD_RESUME);
    }

    @Override
    public void addResume() {
        // The camera permission dialog comes first; the presenter continues once permissionGranted
        // is called.
        PermissionDialogFragment.getInstanceCameraPermission().show(getSupportFragmentManager(), null);
    }

    @Override
    public void permissionGranted() {
        // Called back by PermissionDialogFragment once the permission is granted.
        getPresenter().cameraPermissionGranted();
    }

    @Override
    public void showNoCameraError() {
        AlertDialogFragment.getApiErrorInstance(R.string.title_generic_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showResumeAdded() {
        AlertDialogFragment.getInstance(-1, getString(R.string.success_title),
                getString(R.string.add_resume_success_message), null, null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showError(Throwable error) {
        AlertDialogFragment.getApiErrorInstance(R.string.api_error_generic_message).show(getSupportFragmentManager(), null);
    }

    @Override
    public void setupHeader(RC2User user) {
        // The action bar can be null, so the title is set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(user.getFullName());
        }
    }

    @Override
    public void setAddResumeVisibility(boolean visible) {
        binding.textAddResume.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOfflineError() {
        AlertDialogFragment.getOfflineInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    public void showLoadResumesError() {
        AlertDialogFragment.getApiErrorInstance(R.string.api_error_generic_message).show(getSupportFragmentManager(), null);
    }

    @Override
    public void stopRefresh() {
        binding.refresh.setRefreshing(false);
    }

    @Override
    public void showOfflineRefreshError() {
        AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showRefreshError() {
        AlertDialogFragment.getApiErrorInstance(R.string.refresh_api_error).show(getSupportFragmentManager(), null);
    }
}
