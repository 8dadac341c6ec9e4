/*
 * Camera screen for building a multi-page resume. The presenter opens the camera first. Each photo
 * that returns to onActivityResult is saved as a JPEG in the cache directory and handed to the
 * presenter, which sends back the full page list for the pager. The bottom bar either adds pages
 * or uploads them as a new PDF, and the presenter's outcome leads to success, saved offline or
 * error; success and the offline dialog's OK both finish with RESULT_OK.
 */
package co.mimelix.yellorecruiter.users.documents.addresume;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityAddResumeBinding;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Photographs a resume page by page, shows the pages in a pager and uploads them as one PDF for
 * the candidate; RESULT_OK tells the caller a resume was added.
 */
public class AddResumeActivity extends BaseActivity<AddResumeView, AddResumePresenter> implements AddResumeView {

    private static final String EXTRA_USER = "user";
    private static final String EXTRA_EVENT = "event";
    private static final int REQUEST_CAMERA = 71;
    /**
     * Tags the offline dialog so positiveButtonPressed can tell it from other dialogs.
     */
    private static final int DIALOG_SAVED_OFFLINE = 72;

    private ActivityAddResumeBinding binding;

    public static Intent getStartIntent(Context context, RC2User user, RC2Event event) {
        Intent intent = new Intent(context, AddResumeActivity.class);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    @Override
    protected View getContentView() {
        binding = ActivityAddResumeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);
        binding.bottomBar.setPrimaryButtonText(R.string.add_resume_upload);
        binding.bottomBar.setSecondaryButtonText(R.string.add_resume_add_page);
        binding.bottomBar.addOnPrimaryButtonClickedListener(() ->
                getPresenter().uploadClicked(new File(getCacheDir(), "resume_" + System.currentTimeMillis() + ".pdf")));
        binding.bottomBar.addOnSecondaryButtonClickedListener(() -> getPresenter().addPageClicked());
    }

    @Override
    public AddResumePresenter createPresenter() {
        RC2User user = getIntent().getParcelableExtra(EXTRA_USER);
        RC2Event event = getIntent().getParcelableExtra(EXTRA_EVENT);
        return new AddResumePresenter(user, event);
    }

    @Override
    public void showCamera() {
        try {
            // With no app to handle the capture intent, startActivityForResult throws
            // ActivityNotFoundException, which is caught to show an unavailable error.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            showApplicationUnavailableError();
        }
    }

    /**
     * The camera hands back its picture in the "data" extra; it is kept as a JPEG page. Leaving
     * the camera before any page was taken closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A cancelled capture, or a result without the data extra, leaves picture null.
        Bitmap picture = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (picture != null) {
            // Millisecond-stamped names keep each page in its own file.
            File page = new File(getCacheDir(), "resume_page_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(page)) {
                // Quality is 90 out of 100; the page reaches the presenter only if writing the
                // stream raised no IOException.
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                getPresenter().pageCaptured(page);
            } catch (IOException e) {
                Timber.e(e);
                showError();
            }
        } else if (!getPresenter().hasPages()) {
            finish();
        }
    }

    @Override
    public void showGallery(int currentPageNumber, List<File> pages) {
        // A new adapter is built over the given list each time, and the pager jumps to the given
        // index, which is the newest page: the third capture shows index 2.
        binding.viewpager.setAdapter(new AddResumeViewPager(pages));
        binding.viewpager.setCurrentItem(currentPageNumber);
    }

    @Override
    public void showUploadSuccessful() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoadingDialog() {
        // Disabling the button blocks a second upload while one runs; showError enables it again.
        binding.bottomBar.setPrimaryButtonEnabled(false);
        binding.bottomBar.setPrimaryButtonText(R.string.add_resume_uploading);
    }

    @Override
    public void showError() {
        // Restores the upload button so the user can try again.
        binding.bottomBar.setPrimaryButtonEnabled(true);
        binding.bottomBar.setPrimaryButtonText(R.string.add_resume_upload);
        AlertDialogFragment.getApiErrorInstance(R.string.api_error_generic_message).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showSavedOffline() {
        AlertDialogFragment.getInstance(DIALOG_SAVED_OFFLINE, getString(R.string.title_no_connection),
                getString(R.string.offline_mode_review_saved), null, null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void positiveButtonPressed(int dialogId, Bundle extras) {
        super.positiveButtonPressed(dialogId, extras);
        if (dialogId == DIALOG_SAVED_OFFLINE) {
            // Saved offline also counts as added, so the caller reloads its list just as it does
            // after an upload.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showPageWarning() {
        AlertDialogFragment.getInstance(-1, getString(R.string.title_generic_error),
                getString(R.string.add_resume_page_limit, AddResumePresenter.MAX_PAGES), null, null)
                .show(getSupportFragmentManager(), null);
    }
}
