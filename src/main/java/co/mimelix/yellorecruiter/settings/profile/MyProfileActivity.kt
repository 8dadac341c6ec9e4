/*
 * Shows and edits the signed-in user's own profile as the view that a MyProfilePresenter drives.
 * Text changes from the four fields and clicks on the photo, remove-photo, save and back controls
 * go to the presenter. The presenter calls back through the view methods to fill the fields, mark
 * errors, show dialogs, start the camera or close the screen. A photo is taken in two steps:
 * takePicture records the target file in pictureFile and launches the camera, and onActivityResult
 * later hands that file to the presenter. onCreate reads binding after super.onCreate, so the base
 * class must have called getContentView by then.
 */
package co.mimelix.yellorecruiter.settings.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity
import co.mimelix.yellorecruiter.databinding.ActivityProfileBinding
import co.mimelix.yellorecruiter.views.BottomBar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.pridenor.rc2module.fragments.AlertDialogFragment
import io.reactivex.Observable
import java.io.File

/**
 * The signed-in user's own profile, opened from the settings screen.
 */
class MyProfileActivity : BaseActivity<MyProfileView, MyProfilePresenter>(), MyProfileView,
    BottomBar.OnBottomBarButtonClicked {

    /**
     * Assigned only in getContentView. Any read before that throws, because the property is
     * lateinit.
     */
    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.id.toolbar, true)
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white)

        // The four streams are passed in a fixed order: first name, last name, e-mail, then phone.
        // The presenter tells them apart only by their position.
        presenter.registerFields(
            RxTextView.textChanges(binding.textFirstName),
            RxTextView.textChanges(binding.textLastName),
            RxTextView.textChanges(binding.textEmailAddress),
            RxTextView.textChanges(binding.textPhone))
        // The presenter decides what each tap does, such as calling takePhoto or changing the
        // remove option's visibility.
        binding.fabEditProfileImage.setOnClickListener { presenter.photoEditorClicked() }
        binding.textRemovePhoto.setOnClickListener { presenter.removePhotoClicked() }
    }

    /**
     * Inflates the layout and keeps the binding, so the base class can set the root as the content
     * and onCreate can reach the views.
     */
    override fun getContentView(): View {
        binding = ActivityProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter() = MyProfilePresenter()

    /**
     * Other button ids are ignored. The keyboard is hidden before the presenter starts the save.
     */
    override fun onBottomBarButtonClicked(buttonId: Int) {
        if (buttonId == BottomBar.BUTTON_PRIMARY) {
            hideKeyboard()
            presenter.saveClicked()
        }
    }

    /**
     * super is not called, so back never finishes the screen by itself. The presenter answers with
     * close() or showSaveWarning().
     */
    override fun onBackPressed() {
        presenter.backPressed()
    }

    /**
     * A positive answer to the unsaved-changes warning finishes without saving. Every other dialog
     * id goes to the base class.
     */
    override fun positiveButtonPressed(dialogId: Int, extras: Bundle?) {
        when (dialogId) {
            DIALOG_SAVE_WARNING -> finish()
            else -> super.positiveButtonPressed(dialogId, extras)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the camera request counts. A cancelled capture, or a null
        // pictureFile, reaches the presenter as nothing. The presenter gets a file URI built from
        // pictureFile, not the content URI the camera wrote through.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            pictureFile?.let { presenter.photoTaken(Uri.fromFile(it)) }
        }
    }

    // region View implementation

    override fun toggleSaveLayout(isVisible: Boolean) {
        // Maps true to visible and false to gone, so a hidden bar takes no space.
        binding.bottomBar.visibility = isVisibleOrGone(isVisible)
    }

    override fun close() {
        finish()
    }

    override fun showSaveWarning() {
        AlertDialogFragment.getInstance(DIALOG_SAVE_WARNING,
            getString(R.string.cancel_action_with_changes_title),
            getString(R.string.cancel_action_with_changes_message),
            getString(R.string.confirm_leave_button),
            getString(R.string.cancel))
            .show(supportFragmentManager, null)
    }

    override fun showOfflineError() {
        AlertDialogFragment.getOfflineInstance().show(supportFragmentManager, null)
    }

    override fun showApiError() {
        AlertDialogFragment.getGenericApiErrorInstance().show(supportFragmentManager, null)
    }

    override fun setupImageProfile(userId: Int, firstNameObservable: Observable<String>, lastNameObservable: Observable<String>) {
        binding.imageProfile.init(userId, firstNameObservable, lastNameObservable)
    }

    override fun setFirstName(firstName: String?) {
        binding.textFirstName.setText(firstName)
    }

    override fun setLastName(lastName: String?) {
        binding.textLastName.setText(lastName)
    }

    override fun setEmailAddress(emailAddress: String?) {
        binding.textEmailAddress.setText(emailAddress)
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        binding.textPhone.setText(phoneNumber)
    }

    override fun hidePhotoEditor() {
        binding.layoutPhotos.visibility = View.GONE
    }

    override fun showRemovePhotoOption() {
        binding.textRemovePhoto.visibility = View.VISIBLE
    }

    override fun hideRemovePhotoOption() {
        binding.textRemovePhoto.visibility = View.GONE
    }

    override fun showSuccessMessage() {
        AlertDialogFragment.getSuccessfulInstance(getString(R.string.success)).show(supportFragmentManager, null)
    }

    override fun resetErrorMessages() {
        binding.layoutFirstName.error = null
        binding.layoutLastName.error = null
        binding.layoutEmailAddress.error = null
        binding.layoutPhone.error = null
    }

    /**
     * The when covers each ErrorType. Both name fields share the required-field text, while e-mail
     * and phone get their own invalid-format texts.
     */
    override fun showError(errorType: MyProfilePresenter.ErrorType, isShowing: Boolean) {
        val (layout, message) = when (errorType) {
            MyProfilePresenter.ErrorType.FIRST_NAME -> binding.layoutFirstName to getString(R.string.required_field_label)
            MyProfilePresenter.ErrorType.LAST_NAME -> binding.layoutLastName to getString(R.string.required_field_label)
            MyProfilePresenter.ErrorType.EMAIL_ADDRESS -> binding.layoutEmailAddress to getString(R.string.invalid_email_error)
            MyProfilePresenter.ErrorType.PHONE_NUMBER -> binding.layoutPhone to getString(R.string.invalid_phone_number_message)
        }
        // Setting null clears the error, so the presenter can toggle one field without touching
        // the others.
        layout.error = if (isShowing) message else null
    }

    override fun takePhoto() {
        // Each photo gets a fresh cache file named from the current time in milliseconds, for
        // example "profile-<millis>.jpg", so two captures do not share a file.
        takePicture(File(cacheDir, "profile-" + System.currentTimeMillis() + ".jpg"))
    }

    /**
     * Holds the file of the last capture started.
     */
    private var pictureFile: File? = null

    override fun takePicture(image: File) {
        // Stored before the launch so onActivityResult can find the file the camera was told to
        // fill.
        pictureFile = image
        // The camera app writes the photo through a content URI that this app's file provider grants.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.fileprovider", image))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // With no app able to capture, nothing starts, but pictureFile already points at the new
        // file.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO)
        }
    }

    /**
     * Only a Uri is shown. Null or any other type clears the image.
     */
    override fun setImage(image: Any?) {
        when (image) {
            is Uri -> binding.imageProfile.setImage(image)
            else -> binding.imageProfile.removeImage()
        }
    }

    // endregion

    companion object {
        /**
         * The two ids route dialog buttons and activity results to the right handler.
         */
        private const val DIALOG_SAVE_WARNING = 1
        private const val REQUEST_TAKE_PHOTO = 2

        /**
         * The intent carries no extras; the presenter loads the profile itself.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, MyProfileActivity::class.java)
    }
}
