/*
 * Callback that a master event card uses to report which event was tapped.
 */
package co.mimelix.yellorecruiter.yoda.registration.masterevents

interface MasterEventClickListener {

    fun onMasterEventClicked(id: String?, name: String?)

}
