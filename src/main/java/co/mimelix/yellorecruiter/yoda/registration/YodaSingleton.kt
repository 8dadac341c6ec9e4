/*
 * Holds process-wide registration state in one object: a request built up field by field, the
 * event name and code, a looked-up profile and student code, and flags about the candidate list.
 * Setters write into the current YodaRegistrationRequest, and getYodaRegistrationRequestObj hands
 * out that same instance, so clear swaps in a fresh request rather than resetting its fields.
 */
package co.mimelix.yellorecruiter.yoda.registration

import co.mimelix.yellorecruiter.yoda.addcandidate.YFSProfileLookupResponseObject
import co.mimelix.yellorecruiter.yoda.registration.registration.YodaRegistrationRequest

object YodaSingleton {

    private var yfsProfile: YFSProfileLookupResponseObject? = null
    private var studentCode: String? = null

    private var refreshMyCandidatesList: Boolean = false
    var recentlyAddedCandidate: String? = null   //first & last name together
        private set
    var eventName: String? = null
        private set
    /**
     * Publicly settable; JoinEvent stores the trimmed code here before submitting it, and reads it
     * back to prefill its field.
     */
    var eventCode: String? = null

    private var yodaRegistrationObj = YodaRegistrationRequest()

    fun getYodaRegistrationRequestObj(): YodaRegistrationRequest {
        return yodaRegistrationObj
    }

    fun clear() {
        refreshMyCandidatesList = false
        recentlyAddedCandidate = null
        eventName = null
        // References obtained earlier from getYodaRegistrationRequestObj still point at the old
        // request after this.
        yodaRegistrationObj = YodaRegistrationRequest()
        clearStudentCodeAndYFSProfile()
        eventCode = null
    }

    private fun clearStudentCodeAndYFSProfile() {
        studentCode = null
        yfsProfile = null
    }

    fun setCaptainEmail(email: String?) {
        // Lowercased before storing, so "ABC" becomes "abc"; null stays null.
        yodaRegistrationObj.captainEmail = email?.lowercase()
    }

    fun setCompanyAndDepartment(company: String?, department: String?) {
        yodaRegistrationObj.company = company
        yodaRegistrationObj.department = department
    }

    fun setEventInformation(eventID: String?, eventName: String?){
        yodaRegistrationObj.eventID = eventID
        this.eventName = eventName
    }

    fun setStudentCode(studentCode: String?) {
        this.studentCode = studentCode
    }

    fun setYFSProfile(yfsProfile: YFSProfileLookupResponseObject) {
        this.yfsProfile = yfsProfile
    }

    fun getYFSProfile(): YFSProfileLookupResponseObject? {
        return yfsProfile
    }

    fun shouldRefreshMyCandidatesList(): Boolean {
        return refreshMyCandidatesList
    }

    fun clearRecentlyAddedCandidate() {
        recentlyAddedCandidate = null
    }

    fun setRecentlyAddedCandidate(firstName: String?, lastName: String?){
        // Joins the two with one space, so "First" and "Last" give "First Last".
        recentlyAddedCandidate = "$firstName $lastName"
    }

    fun setRefreshMyCandidatesList(refreshMyCandidatesList: Boolean) {
        this.refreshMyCandidatesList = refreshMyCandidatesList
    }
}
