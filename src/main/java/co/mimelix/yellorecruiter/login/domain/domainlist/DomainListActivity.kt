/*
 * Screen that lists the domains for an email and lets the user pick one. The injected
 * domainListPresenter drives it through the DomainListView methods. showList builds an adapter
 * whose callback reports each pick to presenter.domainSelected, and showSelectedDomain pushes a
 * selection back into that adapter. The continue and back buttons defer to the presenter, which
 * answers with one of the navigation methods. Each of those starts the next screen and finishes
 * this one. getStartIntent writes the email and domain extras that DomainListModule reads back.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.databinding.ActivityDomainListBinding
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity
import co.mimelix.yellorecruiter.login.fedrampack.FedRampAcknowledgement
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import com.pridenor.rc2module.utils.login.Domain
import java.io.Serializable

/**
 * This Activity is used to display a list of domains for account selection.
 *
 * The following start intent is an example of how to use this Activity.
 *
 * ```
 * DomainListActivity.getStartIntent(this, email, listOf(domain1,domain2))
 * ```
 *
 *
 */
class DomainListActivity : BaseActivity2<DomainListView, DomainListPresenter>(), DomainListView {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every view method reads binding, so it has to be assigned here before any of them runs.
        binding = ActivityDomainListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.buttonContinue.setOnClickListener {
            presenter.showLoginPage()
        }

        ToolbarUtils.setupToolbar(this, R.id.toolbar, true, window)
    }

    /**
     * Back is handed entirely to the presenter without calling super, so default back handling
     * happens only if the presenter navigates.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    override fun createPresenter(): DomainListPresenter {
        // This returns the lateinit field, which must already be assigned or access throws
        // UninitializedPropertyAccessException.
        return domainListPresenter
    }

    override fun showList(domains: Array<Domain>) {
        with(binding.list) {
            // Each call builds a fresh layout manager and adapter, dropping any selection the old
            // adapter held.
            layoutManager = LinearLayoutManager(this@DomainListActivity)
            adapter = DomainAdapter(
                this@DomainListActivity,
                domains.toList(),
                callback = { presenter.domainSelected(it) }
            )
        }
    }

    override fun showSelectedDomain(domain: Domain) {
        // The safe cast means a call before showList has set an adapter does nothing.
        val domainAdapter = binding.list.adapter as? DomainAdapter
        // This goes through the adapter's setter, which also invokes the callback and therefore
        // presenter.domainSelected.
        domainAdapter?.selectedDomain = domain
    }

    override fun showContinueButton() {
        binding.buttonContinue.visibility = View.VISIBLE
    }

    override fun backToDomainLogin(email: String) {
        startActivity(DomainLoginActivity.getStartIntent(this, email))
        // Finishing removes this screen, so back from the next screen does not return here.
        finish()
    }

    override fun showLogin(email: String?, domain: Domain) {
        FedRampAcknowledgement.startRegularLoginFlow(this, email, domain)
        finish()
    }

    override fun showSSOLogin(domain: Domain, mobileSso: Boolean) {
        FedRampAcknowledgement.startSSOFlow(this, domain, mobileSso)
        finish()
    }

    companion object {
        const val EXTRA_DOMAINS = "domains"
        fun getStartIntent(
            context: Context,
            email: String,
            domains: List<Domain>
        ): Intent {
            val intent = Intent(context, DomainListActivity::class.java)
            intent.putExtra(Intent.EXTRA_EMAIL, email)
            // The list becomes an array and is cast so the Serializable overload of putExtra is
            // chosen. DomainListModule reads it under the same key and casts it back to
            // Array<Domain>.
            intent.putExtra(EXTRA_DOMAINS, domains.toTypedArray() as Serializable)
            return intent
        }
    }

    lateinit var domainListPresenter: DomainListPresenter

    private lateinit var binding: ActivityDomainListBinding
}
