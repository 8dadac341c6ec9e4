/*
 * Builds the country-code list once, at construction, from the phone library's supported regions.
 * Each region becomes a CountryCode named in the given locale. The list is ordered US first,
 * Canada second, then by name, with an optional none entry put in front. The presenter pushes the
 * full list to the view on setupList(), and a filtered copy on each query change that arrives
 * through the search use case.
 */
package co.mimelix.yellorecruiter.events.countrycodedialog

import co.mimelix.yellorecruiter.base.search.QuerySearchUseCaseAdapter
import co.mimelix.yellorecruiter.base.search.SearchUseCase
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent
import co.mimelix.yellorecruiter.utils.KeyboardListener

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import io.reactivex.Observable

import java.util.Locale

import timber.log.Timber

class CountryCodeDialogPresenter(
    private val locale: Locale = Locale.getDefault(),
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance(),
    private val allowNone: Boolean = true
) : MvpBasePresenter<CountryCodeSelectionView>(), QuerySearchUseCaseAdapter {

    private val list: MutableList<CountryCode>
    private val searchUseCase: SearchUseCase

    /**
     * Sorts by group first (US 0, Canada 1, all others 2) and then alphabetically by display name
     * within a group.
     */
    val sorter = compareBy<CountryCode>(
        { cc ->
            when (cc.iso) {
                Locale.US.country -> 0
                Locale.CANADA.country -> 1
                else -> 2
            }
        },
        { it.name }
    )

    init {
        val countryCodes = phoneNumberUtil.supportedRegions
        list = generateCountryCodes(countryCodes).sortedWith(sorter).toMutableList()

        // Added after sorting so the none entry always sits at index 0, ahead of US.
        if (allowNone) list.add(0, NoneCountryCode)

        // Passes this presenter as the adapter, so query callbacks come back to onQueryTextChange
        // and onError.
        searchUseCase = SearchUseCase.getQuerySearchUseCase(this)
    }

    fun setupList() { view?.showList(list) }

    override fun onError(throwable: Throwable) {
        Timber.d(throwable)
    }

    override fun onCloseButtonVisibilityUpdated(visible: Boolean) {
    }

    override fun onQueryTextChange(query: String) {
        // Case-insensitive substring match on "name +code", so "+1" matches "Canada +1" and any
        // code starting with 1. The none entry's empty text matches only an empty query.
        val newList = list.filter { it.filterableText.contains(query, ignoreCase = true) }
        view?.showList(newList)
    }

    override fun onKeyboardVisibilityUpdated(visible: Boolean) {
        if (visible) {
            (view as KeyboardListener?)?.showKeyboard()
        } else {
             (view as KeyboardListener?)?.hideKeyboard()
        }
    }

    /**
     * Each region string becomes a language-less Locale, so getDisplayName yields just the country
     * name in the presenter's locale.
     */
    private fun generateCountryCodes(countryCodes: Set<String>): List<CountryCode> {
        return countryCodes
            .map { Locale("", it) }
            .map { CountryCode(phoneNumberUtil.getCountryCodeForRegion(it.country), it.country, it.getDisplayName(locale)) }
    }

    fun subscribeToQueryEvents(queryObservable: Observable<GenericSearchViewQueryTextEvent>) {
        searchUseCase.subscribeToQueryEvents(queryObservable, true)
    }

}
