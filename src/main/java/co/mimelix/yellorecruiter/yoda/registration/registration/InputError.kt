/*
 * Pairs each result of the registration form check with the string resource used as its error
 * message; the -1 of NO_ERROR is never looked up.
 */
package co.mimelix.yellorecruiter.yoda.registration.registration

import co.mimelix.yellorecruiter.R

enum class InputError(val errorString: Int) {
    NO_ERROR(-1), BAD_COMPANY(R.string.partner_event_registration_no_company), BAD_DEPARTMENT(R.string.partner_event_registration_no_department)
}
