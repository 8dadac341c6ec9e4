/*
 * Third step of admin multi-SSO login: lists the SSO providers of the domain already stored in
 * MultiSSOSingleton and lets the user pick one. A tapped row goes to the presenter, which records
 * whether it is the primary provider and calls back enableContinueButton. Continue then hands off
 * to AdminLoginActivity.startActivityForSSOLogin. Because the state lives in MultiSSOSingleton,
 * leaving by system back or the toolbar home arrow clears this step's part of it. The presenter
 * must be assigned to multiSSOPart3Presenter before createPresenter runs.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ActivityHelpers
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.databinding.ActivityMultiSsoPartThreeBinding
import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginActivity
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.MultiSSOSingleton
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.SingleSelectAdapter
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import com.pridenor.rc2module.utils.UtilsKt

class MultiSSOPart3Activity : BaseActivity2<MultiSSOLoginPartThreeView, MultiSSOPart3Presenter>(), MultiSSOLoginPartThreeView {

    private lateinit var binding: ActivityMultiSsoPartThreeBinding

    override fun enableContinueButton() {
        binding.buttonContinue.isEnabled = true
    }

    /**
     * Set from outside before the base class calls createPresenter; reading it while unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var multiSSOPart3Presenter: MultiSSOPart3Presenter

    override fun createPresenter(): MultiSSOPart3Presenter {
        return multiSSOPart3Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout
        binding = ActivityMultiSsoPartThreeBinding.inflate(layoutInflater)

        setContentView(binding.root)

        ToolbarUtils.setupToolbar(
            this, R.id.toolbar, true, window, false, "",
            false, android.R.color.white, R.drawable.ic_admin_logo_small_padding
        )

        ActivityHelpers.setHomeButtonImage(this, R.drawable.ic_arrow_back_black_24dp, R.color.half_black)

        setUpButtonListeners()

        showListOfSSOProviders()
    }

    private fun setUpButtonListeners() {
        binding.buttonContinue.setOnClickListener {
            AdminLoginActivity.startActivityForSSOLogin(this)
        }
    }

    private fun showListOfSSOProviders() {
        val ssoProviders = mutableListOf<String>()

        // Both values are null when no domain is selected, and then the list is empty.
        val primarySSO = MultiSSOSingleton.domainSelected?.ssoUrl
        val secondarySSO = MultiSSOSingleton.domainSelected?.secondarySSOUrl

        // The primary provider is added first, so when both exist it is the top row; empty strings
        // are skipped the same as nulls.
        if (!primarySSO.isNullOrEmpty()) {
            ssoProviders.add(primarySSO)
        }

        if (!secondarySSO.isNullOrEmpty()) {
            ssoProviders.add(secondarySSO)
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        // Each row shows UtilsKt.getDomainFromURLString of a URL. A pick is matched back to the
        // primary provider by comparing it, ignoring case, with the same conversion of primarySSO:
        // a match sends true and anything else sends false.
        binding.list.adapter =
            SingleSelectAdapter(this, ssoProviders.map { UtilsKt.getDomainFromURLString(it) }, R.color.yello_blue, android.R.color.black) { selectedSSOProvider ->
                presenter.isPrimarySSOSelected(selectedSSOProvider.equals(UtilsKt.getDomainFromURLString(primarySSO), true))
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        MultiSSOSingleton.clearPartThree()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MultiSSOPart3Activity::class.java)
            context.startActivity(intent)
        }
    }
}
