/*
 * Decides what happens for each contact option. It checks the candidate's email or phone number,
 * and network connectivity for email. It then asks the view to show an error or launch the action,
 * and dismisses the sheet after every click. Phone and add-to-contacts analytics come only through
 * the two shown callbacks, which the view calls after it finds a usable intent.
 */
package co.mimelix.yellorecruiter.users.contact

import android.text.TextUtils
import co.mimelix.yellorecruiter.base.RxPresenter
import co.mimelix.yellorecruiter.utils.Analytics
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

open class UserProfileContactBottomSheetDialogPresenter(private val event: RC2Event?, private val user: RC2User) :
	RxPresenter<UserProfileContactBottomSheetDialogView, Any>() {

	fun onEmailCandidateClicked() {
		// A missing address is checked before connectivity, so being offline with no email shows
		// the no-address error.
		if (TextUtils.isEmpty(user.emailAddress)) {
			viewState.showErrorNoEmailAddress()
		} else if (!isConnectedToInternet) {
			analytics.trackAction(Analytics.ACTION.OFFLINE_EMAIL)
			viewState.showOfflineEmailError()
		} else {
			viewState.showEmailCandidate(user, event)
		}
		viewState.dismiss()
	}

	fun onCallCandidateClicked() {
		if (TextUtils.isEmpty(user.phoneNumber)) {
			viewState.showErrorNoPhoneNumberForCalling()
		} else {
			viewState.showCallCandidate(user)
		}
		viewState.dismiss()
	}

	fun onTextCandidateClicked() {
		if (TextUtils.isEmpty(user.phoneNumber)) {
			viewState.showErrorNoPhoneNumberForTexting()
		} else {
			viewState.showTextCandidate(user)
		}
		viewState.dismiss()
	}

	fun onAddToContactsClicked() {
		viewState.showAddToContacts(user)
		viewState.dismiss()
	}

	fun onContactCandidateShown() {
		analytics.trackContactEvent("Phone", "Profile")
	}

	fun onAddToContactsShown() {
		analytics.trackContactEvent("Add To Contacts", "Profile")
	}
}
