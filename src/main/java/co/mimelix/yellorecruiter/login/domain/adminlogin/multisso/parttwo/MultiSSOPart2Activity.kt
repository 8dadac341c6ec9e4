/*
 * Second step of admin multi-SSO login: shows the domains stored in
 * MultiSSOSingleton.listOfDomains and forwards each pick to the presenter. Continue asks the
 * presenter to check whether the chosen domain has SSO enabled. The presenter then drives this
 * view through the progress dialog, one of three error dialogs, or startPart3. Continue becomes
 * enabled only through enableContinueButton, and the presenter is read from
 * multiSSOPart2Presenter, which must be assigned before createPresenter runs.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.ActivityHelpers
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.databinding.ActivityMultiSsoPartTwoBinding
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.MultiSSOSingleton
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree.MultiSSOPart3Activity
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainAdapter
import co.mimelix.yellorecruiter.utils.ToolbarUtils
import co.mimelix.yellorecruiter.views.LoadingDialogSimple
import com.pridenor.rc2module.fragments.AlertDialogFragment

class MultiSSOPart2Activity : BaseActivity2<MultiSSOLoginPartTwoView, MultiSSOPart2Presenter>(), MultiSSOLoginPartTwoView {

    private lateinit var binding: ActivityMultiSsoPartTwoBinding

    lateinit var multiSSOPart2Presenter: MultiSSOPart2Presenter
    /**
     * Created in setUpButtonListeners during onCreate; using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: LoadingDialogSimple

    override fun enableContinueButton() {
        binding.buttonContinue.isEnabled = true
    }

    override fun showProgressDialog() {
        LoadingDialogSimple.showLoadingDialog(progressDialog)
    }

    override fun dismissProgressDialog() {
        LoadingDialogSimple.dismissLoadingDialog(progressDialog)
    }

    override fun showNoSSOEnabledForThisDomainError() {
        // This dialog, like the others, is shown with a null tag, so nothing here looks for or
        // replaces an earlier copy.
        AlertDialogFragment.getErrorInstanceWithCustomTitleAndMessage(
            getString(R.string.multi_sso_no_sso_enabled_error_title),
            getString(R.string.multi_sso_part_two_domain_sso_disabled)
        ).show(supportFragmentManager, null)
    }

    override fun showError() {
        AlertDialogFragment.getGenericErrorInstance()
            .show(supportFragmentManager, null)
    }

    override fun showNetworkError() {
        AlertDialogFragment.getOfflineInstance().show(supportFragmentManager, null)
    }

    override fun startPart3() {
        // This activity is not finished, so backing out of step three returns here.
        MultiSSOPart3Activity.startActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout
        binding = ActivityMultiSsoPartTwoBinding.inflate(layoutInflater)

        setContentView(binding.root)

        ToolbarUtils.setupToolbar(
            this, R.id.toolbar, true, window, false, "",
            false, android.R.color.white, R.drawable.ic_admin_logo_small_padding
        )

        ActivityHelpers.setHomeButtonImage(this, R.drawable.ic_arrow_back_black_24dp, R.color.half_black)

        setUpButtonListeners()

        showListOfDomains()
    }

    override fun createPresenter(): MultiSSOPart2Presenter {
        return multiSSOPart2Presenter
    }

    private fun setUpButtonListeners() {
        // Must run before the click listener can fire, since showProgressDialog and
        // dismissProgressDialog read progressDialog.
        setUpLoadingProgressDialog()
        binding.buttonContinue.setOnClickListener {
            presenter.checkIfDomainHasSSOEnabled()
        }
    }

    private fun showListOfDomains() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter =
            DomainAdapter(this, MultiSSOSingleton.listOfDomains?.toList() ?: emptyList(), R.color.yello_blue, android.R.color.black) { selectedDomainModel ->
                presenter.domainSelected(selectedDomainModel)
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed finishes the screen; the home arrow also ends up here, so
        // both exits clear the step-two state.
        MultiSSOSingleton.clearPartTwo()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // Returns from the function directly rather than as the value of the when.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setUpLoadingProgressDialog() {
        progressDialog = LoadingDialogSimple(
            context = this,
            customMessage = getString(R.string.multi_sso_part_two_download_sso_info)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true with no items inflated, so the menu stays empty.
        return true
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MultiSSOPart2Activity::class.java)
            context.startActivity(intent)
        }
    }
}
