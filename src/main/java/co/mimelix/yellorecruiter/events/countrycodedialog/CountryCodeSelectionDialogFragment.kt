/*
 * A dialog fragment that lets the user choose a country code. Its arguments (allowNone, title)
 * configure the presenter and the header. The view's search field streams query events to the
 * presenter on every resume. The presenter answers through showList, which submits lists to the
 * adapter. A tap on a row forwards the code to the outer listener and then dismisses the dialog.
 */
package co.mimelix.yellorecruiter.events.countrycodedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import co.mimelix.yellorecruiter.base.BaseDialogFragment2
import co.mimelix.yellorecruiter.databinding.FragmentCountryCodeSelectionDialogBinding
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent

import java.util.Locale

class CountryCodeSelectionDialogFragment : BaseDialogFragment2<CountryCodeSelectionView, CountryCodeDialogPresenter>(),
    CountryCodeSelectionView, CountryCodeListAdapter.CountryCodeSelected {

    /**
     * Subscribes on every resume, using the search view from the current binding.
     */
    override fun onResume() {
        super.onResume()
        presenter.subscribeToQueryEvents(
            GenericSearchViewQueryTextEvent
                .queryTextChangeEvents(_binding?.search)
        )
    }

    private var _binding: FragmentCountryCodeSelectionDialogBinding? = null
    /**
     * Throws if read while _binding is null, so it is only read right after inflation in
     * onCreateView.
     */
    private val binding: FragmentCountryCodeSelectionDialogBinding
        get() = _binding!!

    /**
     * Receives the chosen code before the dialog dismisses itself; if it is null, the dialog still
     * closes.
     */
    var listener: CountryCodeListAdapter.CountryCodeSelected? = null

    private val listAdapter = CountryCodeListAdapter()

    /**
     * Reads arguments and resources, so it relies on the fragment being attached when the
     * presenter is created.
     */
    override fun createPresenter(): CountryCodeDialogPresenter {
        return CountryCodeDialogPresenter(currentLocale, allowNone = allowNone)
    }

    override fun codeSelected(countryCode: CountryCode) {
        listener?.codeSelected(countryCode)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCountryCodeSelectionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.textTitle?.text = title
        _binding?.textNegative?.setOnClickListener { dismiss() }
        _binding?.recyclerView?.setEmptyView(_binding?.layoutEmpty)
        _binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // The adapter's taps route to codeSelected here, which relays to the outer listener and
        // then dismisses.
        listAdapter.listener = this
        _binding?.recyclerView?.adapter = listAdapter
        // Runs after the adapter is attached, so the initial list the presenter sends through
        // showList has a place to go.
        presenter.setupList()
    }

    /**
     * Defaults to true when arguments are missing, matching the presenter's own default.
     */
    private val allowNone: Boolean
        get() = arguments?.getBoolean(EXTRA_ALLOW_NONE) ?: true

    private val title: CharSequence
        get() = arguments?.getCharSequence(EXTRA_TITLE) ?: ""

    override fun showList(list: List<CountryCode>) {
        listAdapter.submitList(list)
    }

    /**
     * Uses the first locale of the current configuration, so country names follow the device's top
     * language.
     */
    private val currentLocale: Locale
        get() =
            resources.configuration.locales[0]

    companion object {
        private const val EXTRA_ALLOW_NONE = "allow none"
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun getInstance(allowNone: Boolean, title: CharSequence): CountryCodeSelectionDialogFragment {
            val frag = CountryCodeSelectionDialogFragment()
            frag.arguments = bundleOf(
                EXTRA_ALLOW_NONE to allowNone,
                EXTRA_TITLE to title
            )
            return frag
        }
    }
}
