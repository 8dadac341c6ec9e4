/*
 * Builds the tabs for adding a candidate: a scan tab only when Google Play services are available,
 * then a type-code tab in every case. The string resource IDs in TAB_TITLES serve both as page
 * titles and as the keys that getItem maps to a fragment, and each fragment gets the same teamID.
 */
package co.mimelix.yellorecruiter.yoda.addcandidate.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.yoda.scancode.YFSCodeCaptureFragment

/**
 * [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class AddCandidateSectionsPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val teamID: String? = null,
    private val isGooglePlayServicesAvailable: Boolean = false
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Filled once in init, so positions never shift afterwards; without Play services, position 0
     * is the type-code tab and getCount returns 1.
     */
    private var TAB_TITLES: MutableList<Int> = mutableListOf()

    init {
        if (isGooglePlayServicesAvailable)
            TAB_TITLES.add(R.string.add_candidate_tabbed_title_scan)

        TAB_TITLES.add(R.string.add_candidate_tabbed_title_type_code)
    }

    override fun getItem(position: Int): Fragment {
        // Any title ID other than the two known ones falls back to the type-code fragment.
        return when (TAB_TITLES[position]) {
            R.string.add_candidate_tabbed_title_scan -> YFSCodeCaptureFragment.newInstance(teamID)
            R.string.add_candidate_tabbed_title_type_code -> AddCandidateTypeCodeFragment.newInstance(teamID)
            else -> AddCandidateTypeCodeFragment.newInstance(teamID)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
