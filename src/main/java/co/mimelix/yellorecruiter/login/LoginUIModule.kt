/*
 * Lists the login feature's screens and dialogs as one no-argument method per type: the login,
 * domain list, domain and admin login, three multi-SSO step, password reset and splash activities,
 * plus the two fingerprint dialog fragments. It holds no state and no implementation; whatever
 * implements it decides how each instance is made.
 */
package co.mimelix.yellorecruiter.login

import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginActivity
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone.MultiSSOPart1Activity
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree.MultiSSOPart3Activity
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo.MultiSSOPart2Activity
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListActivity
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity
import co.mimelix.yellorecruiter.login.fingerprintlogin.FingerprintLoginDialogFragment
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordActivity
import co.mimelix.yellorecruiter.login.login.LoginActivity

interface LoginUIModule {

    fun login(): LoginActivity

    fun domainList(): DomainListActivity

    fun domainLogin(): DomainLoginActivity

    fun adminLogin(): AdminLoginActivity

    fun forgotPassword(): ForgotPasswordActivity

    fun splashScreen(): SplashActivity

    /**
     * The three multi-SSO steps are separate methods; nothing here enforces their order.
     */
    fun adminMultiSSOPartOne(): MultiSSOPart1Activity

    fun adminMultiSSOPartTwo(): MultiSSOPart2Activity

    fun adminMultiSSOPartThree(): MultiSSOPart3Activity

    fun fingerprintSaveDialogFragment(): FingerprintSaveDialogFragment

    fun fingerprintLoginFragment(): FingerprintLoginDialogFragment


}
