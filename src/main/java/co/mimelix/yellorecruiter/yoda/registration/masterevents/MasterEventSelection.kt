/*
 * Activity that lists master events for the company and department chosen before it opens. It sets
 * up an empty list first. It then either downloads the events or shows an offline error. On
 * success, only events not yet ended go to the adapter. A loading view covers the request, and
 * finishedDownloadingMasterEvents hides it and toggles the empty-state text. Tapping an event
 * opens the registration confirmation with that event's id and name.
 */
package co.mimelix.yellorecruiter.yoda.registration.masterevents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.databinding.ActivityMasterEventSelectionBinding
import co.mimelix.yellorecruiter.utils.NetworkUtils
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import co.mimelix.yellorecruiter.utils.ViewUtils
import co.mimelix.yellorecruiter.yoda.networking.thread
import co.mimelix.yellorecruiter.yoda.networking.YodaClient
import co.mimelix.yellorecruiter.yoda.registration.YodaSingleton
import co.mimelix.yellorecruiter.yoda.registration.registration.YodaRegistrationConfirmation
import com.pridenor.rc2module.fragments.AlertDialogFragment
import io.reactivex.disposables.CompositeDisposable

class MasterEventSelection : AppCompatActivity() {

    /**
     * Assigned in onCreate; any access before that throws.
     */
    private lateinit var binding: ActivityMasterEventSelectionBinding

    private var masterEventAdapter: MasterEventAdapter? = null

    /**
     * Holds the download subscription so onDestroy can dispose it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        // The ids are stored on YodaSingleton rather than in the intent, which carries no extras.
        fun start(context: Context, yoId: String?, yoName: String?) {
            YodaSingleton.setCompanyAndDepartment(yoId, yoName)
            val intent = Intent(context, MasterEventSelection::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMasterEventSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window, true)

        // The adapter is attached before any download starts, so the callbacks always find a list
        // to update.
        setUpPartnerEventsRecyclerViewAndAdapter()

        if (NetworkUtils.isConnectedToInternet(this)) {
            downloadMasterEvents()
        } else {
            showOfflineNetworkError()
        }
    }

    private fun setUpPartnerEventsRecyclerViewAndAdapter() {
        masterEventAdapter = MasterEventAdapter(this, object : MasterEventClickListener {
            override fun onMasterEventClicked(id: String?, name: String?) {
                YodaRegistrationConfirmation.start(this@MasterEventSelection, id, name)
            }
        })
        binding.partnerEventSelectionRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Starts with an empty list so the adapter has items before the first response arrives.
        masterEventAdapter?.setItems(ArrayList())
        binding.partnerEventSelectionRv.adapter = masterEventAdapter
    }

    private fun downloadMasterEvents() {
        showLoadingDialog()

        // doOnTerminate runs on both success and error, so the loading view is hidden and the
        // empty state refreshed either way; errors show a generic dialog and the throwable is not
        // used.
        disposables.add(YodaClient.api.getMasterEvents().thread().doOnTerminate { finishedDownloadingMasterEvents() }
                .subscribe({ masterEvents ->

                    // Only add not expired events into adapter items
                    masterEventAdapter?.setItems(masterEvents.filter { event -> !event.isEventInThePast })

                    masterEventAdapter?.notifyDataSetChanged()
                }) { throwable -> AlertDialogFragment.getGenericApiErrorInstance().show(supportFragmentManager, null) })
    }

    private fun finishedDownloadingMasterEvents() {
        dismissLoadingDialog()
        showOrHidePartnerEventsRV()
    }

    private fun showOrHidePartnerEventsRV() {
        // The check is only true for a non-null adapter whose filtered list is empty; a null
        // adapter falls into the else branch and keeps the list visible.
        if (masterEventAdapter?.filteredItems?.isEmpty() == true) {
            binding.partnerEventEmptyTv.visibility = View.VISIBLE
            ViewUtils.setVisibleOrGone(binding.partnerEventSelectionRv, false)
        } else {
            binding.partnerEventEmptyTv.visibility = View.GONE
            ViewUtils.setVisibleOrGone(binding.partnerEventSelectionRv, true)
        }
    }

    private fun showLoadingDialog() {
        // Skips the change when the view is already shown or the activity is closing.
        if (binding.viewLoading.visibility != View.VISIBLE && !isFinishing) {
            binding.viewLoading.visibility = View.VISIBLE
        }
    }

    private fun dismissLoadingDialog() {
        binding.viewLoading.visibility = View.GONE
    }

    private fun showOfflineNetworkError() {
        NetworkUtils.showOfflineNetworkError(R.string.partner_event_offline_error, supportFragmentManager)
    }

    public override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true without inflating anything, so the options menu is enabled but has no
        // items.
        return true
    }

    override fun onDestroy() {
        // Disposing here stops a pending response from touching views after the activity is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }

}
