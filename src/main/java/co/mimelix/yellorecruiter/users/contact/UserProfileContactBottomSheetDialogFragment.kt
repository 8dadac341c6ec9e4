/*
 * Bottom sheet offering four ways to reach a candidate: email, call, text message and add to
 * contacts. A tap on an option only notifies the presenter. The presenter checks the candidate's
 * data and calls back either an error method or a show method on this fragment. Show methods build
 * an intent and start it, or display an alert when nothing can handle the intent. Every lifecycle
 * callback goes to the Mosby delegate after the super call. The presenter is built from the event
 * and user arguments that getInstance puts in the bundle.
 */
package co.mimelix.yellorecruiter.users.contact

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseSimpleActivity
import co.mimelix.yellorecruiter.databinding.DialogContactCandidateBinding
import co.mimelix.yellorecruiter.users.email.UserEmailActivity
import co.mimelix.yellorecruiter.utils.IntentUtils
import co.mimelix.yellorecruiter.utils.KeyboardListener
import co.mimelix.yellorecruiter.utils.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

class UserProfileContactBottomSheetDialogFragment :
	BottomSheetDialogFragment(),
	BaseMvpDelegateCallback<UserProfileContactBottomSheetDialogView, UserProfileContactBottomSheetDialogPresenter>,
	UserProfileContactBottomSheetDialogView {

	/**
	 * Mosby delegate that each lifecycle override below calls after super, so the MVP wiring
	 * follows this fragment's lifecycle.
	 */
	private val delegate =
		FragmentMvpDelegateImpl<UserProfileContactBottomSheetDialogView, UserProfileContactBottomSheetDialogPresenter>(this)
	private lateinit var binding: DialogContactCandidateBinding

	/**
	 * Stays null until setPresenter stores one; getPresenter builds a fresh, unstored presenter
	 * while it is null.
	 */
	private var presenter: UserProfileContactBottomSheetDialogPresenter? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The delegate receives the host activity, not the context passed in.
		delegate.onAttach(activity)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		delegate.onCreate(savedInstanceState)
		// The fragment is retained across configuration changes, which matches isRetainInstance
		// and shouldInstanceBeRetained returning true below.
		retainInstance = true
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogContactCandidateBinding.inflate(
			inflater, container, false
		)

		return binding.root
	}

	/**
	 * Uses the custom dialog so that on non-phone screens the sheet gets a fixed width instead of
	 * full width.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		UserProfileContactBottomSheetDialog(requireContext(), theme)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		delegate.onViewCreated(view, savedInstanceState)

		val iconColor = ContextCompat.getColor(view.context, R.color.yello_blue)

		// All four option labels get their compound drawables tinted the same blue.
		Util.tintRelativeDrawables(
			iconColor,
			binding.textEmailCandidate,
			binding.textCallCandidate,
			binding.textSMSTextCandidate,
			binding.textAddToContacts
		)

		// Each click goes to the presenter, which picks the follow-up view call and then dismisses
		// the sheet.
		binding.textEmailCandidate.setOnClickListener { getPresenter().onEmailCandidateClicked() }
		binding.textCallCandidate.setOnClickListener { getPresenter().onCallCandidateClicked() }
		binding.textSMSTextCandidate.setOnClickListener { getPresenter().onTextCandidateClicked() }
		binding.textAddToContacts.setOnClickListener { getPresenter().onAddToContactsClicked() }
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		delegate.onActivityCreated(savedInstanceState)
	}

	override fun onStart() {
		super.onStart()
		delegate.onStart()
	}

	override fun onResume() {
		super.onResume()
		delegate.onResume()
	}

	override fun onPause() {
		super.onPause()
		delegate.onPause()
	}

	override fun onStop() {
		super.onStop()
		delegate.onStop()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		delegate.onDestroyView()
	}

	override fun onDestroy() {
		super.onDestroy()
		delegate.onDestroy()
	}

	override fun onDetach() {
		super.onDetach()
		delegate.onDetach()
	}

	override fun isRetainInstance() = true

	override fun getMvpView(): UserProfileContactBottomSheetDialogFragment {
		return this
	}

	override fun shouldInstanceBeRetained() = true

	/**
	 * An explicit dismiss and any other dismissal of the dialog both detach the presenter's view.
	 */
	override fun dismiss() {
		super.dismiss()
		getPresenter().detachView(false)
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		getPresenter().detachView(false)
	}

	override fun createPresenter(): UserProfileContactBottomSheetDialogPresenter {
		// The event may be absent and stays nullable, but a missing user makes user!! throw, so
		// create this fragment through getInstance.
		val event = requireArguments().getParcelable<RC2Event>(ARGUMENT_EVENT)
		val user = requireArguments().getParcelable<RC2User>(ARGUMENT_USER)

		return UserProfileContactBottomSheetDialogPresenter(
			event,
			user!!
		)
	}

	override fun getPresenter() = presenter ?: createPresenter()

	override fun setPresenter(presenter: UserProfileContactBottomSheetDialogPresenter) {
		this.presenter = presenter
	}

	override fun showKeyboard() {
		// The keyboard is shown only when the host activity implements KeyboardListener; otherwise
		// nothing happens.
		if (activity is KeyboardListener) {
			(activity as KeyboardListener).showKeyboard()
		}
	}

	override fun hideKeyboard() {
		if (activity is KeyboardListener) {
			(activity as KeyboardListener).hideKeyboard()
		}
	}

	override fun logout(shouldLogout: Boolean) {
		BaseSimpleActivity.logout(activity, shouldLogout)
	}

	override fun showErrorNoEmailAddress() {
		showError(
			R.string.candidate_profile_no_email_address_title,
			R.string.candidate_profile_no_email_address_emailing_message
		)
	}

	override fun showOfflineEmailError() {
		showError(
			R.string.offline_error_title,
			R.string.sending_email_offline_error
		)
	}

	override fun showErrorNoPhoneNumberForCalling() {
		showError(
			R.string.user_profile_contact_candidate_error_phone_title,
			R.string.candidate_profile_no_phone_number_calling_message
		)
	}

	override fun showErrorNoPhoneNumberForTexting() {
		showError(
			R.string.user_profile_contact_candidate_error_phone_title,
			R.string.candidate_profile_no_phone_number_texting_message
		)
	}

	private fun showError(title: String, message: String) {
		// The alert goes on the parent fragment manager, so it is not a child of this sheet, which
		// the presenter dismisses right after the error call.
		AlertDialogFragment.getInstance(-1, title, message, null, null).show(
			parentFragmentManager,
			null
		)
	}

	/**
	 * Resolves both string resources and passes the text to the overload above.
	 */
	private fun showError(@StringRes titleRes: Int, @StringRes messageRes: Int) {
		val title = getString(titleRes)
		val message = getString(messageRes)
		showError(title, message)
	}

	override fun showEmailCandidate(user: RC2User, event: RC2Event?) {
		// The email screen receives a one-recipient set and the optional event.
		startActivity(UserEmailActivity.getStartIntent(activity, setOf(user), event))
	}

	override fun showCallCandidate(user: RC2User) {
		// Analytics is tracked only when an intent exists, just before the dialer starts; a null
		// intent shows the no-supported-apps alert instead.
		checkIfSupported(IntentUtils.getStartPhoneIntent(activity, user.phoneNumber)) {
			getPresenter().onContactCandidateShown()
			startActivity(it)
		}
	}

	override fun showTextCandidate(user: RC2User) {
		checkIfSupported(
			IntentUtils.getStartSmsIntent(
				activity,
				user.phoneNumber,
				""
			)
		) {
			getPresenter().onContactCandidateShown()
			startActivity(it)
		}
	}

	override fun showAddToContacts(user: RC2User) {
		checkIfSupported(
			IntentUtils.getAddToContactsIntent(
				activity,
				user.fullName,
				user.phoneNumber,
				user.emailAddress
			)
		) {
			// Tracked under its own analytics call, separate from phone contact.
			getPresenter().onAddToContactsShown()
			startActivity(it)
		}
	}

	/**
	 * A null intent means no app can handle the action, so the user gets an alert; otherwise the
	 * callback runs with the non-null intent.
	 */
	private fun checkIfSupported(intent: Intent?, function: (Intent) -> Unit) {
		when (intent) {
			null -> showError(
				R.string.no_supported_apps_title,
				R.string.no_supported_apps_message
			)
			else -> function(intent)
		}
	}

	companion object {

		private const val ARGUMENT_EVENT = "event"
		private const val ARGUMENT_USER = "user"

		@JvmStatic
		fun getInstance(event: RC2Event?, user: RC2User): UserProfileContactBottomSheetDialogFragment {
			val fragment = UserProfileContactBottomSheetDialogFragment()

			val bundle = Bundle()
			bundle.putParcelable(ARGUMENT_EVENT, event)
			bundle.putParcelable(ARGUMENT_USER, user)
			fragment.arguments = bundle

			return fragment
		}
	}
}
