/*
 * The view contract through which the presenter hands country-code lists to display.
 */
package co.mimelix.yellorecruiter.events.countrycodedialog

import co.mimelix.yellorecruiter.base.BaseView

interface CountryCodeSelectionView : BaseView {
    fun showList(list: List<CountryCode>)
}
