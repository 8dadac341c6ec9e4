package co.mimelix.yellorecruiter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import co.mimelix.yellorecruiter.base.InactivitySingleton
import co.mimelix.yellorecruiter.settings.LogoutUtilsImpl
import co.mimelix.yellorecruiter.utils.network.ActivityNetworkStateMonitor
import co.mimelix.yellorecruiter.yoda.networking.YodaRetrofitSingleton
import com.newrelic.agent.android.NewRelic
import com.pridenor.rc2module.RC2Module
import com.pridenor.rc2module.database.DaoManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import sdk.pendo.io.Pendo
import javax.inject.Inject

/**
 * The application: configures RC2Module from the settings, starts analytics, builds the app
 * component and injects itself, then watches activities for network changes and inactivity.
 *
 * Settings are read by name: a system property "yello.<name>" wins over the manifest meta-data of
 * the same name. Hosts and keys have no default, so they must come from the settings; one client
 * id and secret serve both the staging and the production configuration.
 */
class App : Application(), HasAndroidInjector, Configuration.Provider {

    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var networkMonitor: ActivityNetworkStateMonitor

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    /**
     * Built on first use and shared by every custom view.
     */
    private val viewComponent: ViewComponent by lazy {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still build one
        // component.
        DaggerViewComponent.builder().appContext(this).build()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so getApp works for everything initialised below; calling getApp before
        // onCreate throws UninitializedPropertyAccessException.
        app = this

        // The shared database of every module comes first: RC2Module.init takes the message bus the
        // database manager starts.
        DaoManager.initializeSharedDatabase(this, DATABASE_VERSION, DATABASE_MODULES, false)

        // Flags 0 asks only for the basic package info, which is enough for the version name and
        // code.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // DEBUG and PRODUCTION are true only for "true" in any case; an unset setting gives an
        // empty string and so false.
        RC2Module.init(
            this,
            getString(R.string.app_name),
            packageInfo.versionName,
            packageInfo.versionCode,
            setting(RC2Module.BASE_URL),
            setting(RC2Module.API_VERSION),
            setting(RC2Module.OAUTH_URL),
            setting(CLIENT_ID),
            setting(CLIENT_SECRET),
            setting(CLIENT_ID),
            setting(CLIENT_SECRET),
            setting(RC2Module.DEBUG).toBoolean(),
            setting(RC2Module.PRODUCTION).toBoolean()
        )
        // Unset file picker settings arrive as empty strings, not null.
        RC2Module.initFilePicker(setting(FILEPICKER_KEY), setting(RC2Module.FILEPICKER_SECRET), setting(RC2Module.FILEPICKER_CONTAINER))
        // The students API of the yoda flow builds its Retrofit stack from the application.
        YodaRetrofitSingleton.init(this)

        Pendo.setup(this, setting(PENDO_KEY), null, null)
        NewRelic.withApplicationToken(setting(NEW_RELIC_TOKEN)).start(this)

        // The screens reach WorkManager through getInstance(), so it starts here with the app.
        WorkManager.getInstance(this)

        // RC2Module must be initialised first: the network module reads its base URL from it.
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .modelsModule(RC2Module.getModelsModule())
            .build()
        // Must precede the registrations below: networkMonitor is lateinit, and reading it before
        // injection throws.
        appComponent.inject(this)

        registerActivityLifecycleCallbacks(networkMonitor)
        // inactivityMonitor is declared below but initialised in the constructor, so it is ready
        // by onCreate.
        registerActivityLifecycleCallbacks(inactivityMonitor)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Only Activity injectors are bound; the cast is unchecked, as generics are erased at run
        // time.
        @Suppress("UNCHECKED_CAST")
        return dispatchingActivityInjector as AndroidInjector<Any>
    }

    /**
     * WorkManager starts on demand from this configuration.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Clears the session with a loading dialog over [activity], then restarts at the splash
     * screen.
     */
    fun logout(activity: Activity) {
        LogoutUtilsImpl(activity).clearSessionWithDialog(activity.filesDir.path)
    }

    private fun setting(name: String): String {
        // Meta-data values of any type are read as text, so a boolean true becomes "true"; with no
        // meta-data or no entry, the result is empty.
        return System.getProperty("yello.$name")
            ?: packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.get("yello.$name")?.toString()
            ?: ""
    }

    /**
     * Each resumed activity first aligns the inactivity detector with the login state, then logs
     * out when the timeout has passed since the last check.
     */
    private val inactivityMonitor = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            InactivitySingleton.checkAndModifyInactivityDetector()
            InactivitySingleton.detectInactivity(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * The schema version the DAOs' upgrade steps lead up to.
         */
        private const val DATABASE_VERSION = 27
        private val DATABASE_MODULES = setOf(
            DaoManager.USERS, DaoManager.INTERVIEWS, DaoManager.SCHEDULES, DaoManager.FORMS, DaoManager.DOCUMENTS,
            DaoManager.SESSIONS, DaoManager.EVENTS, DaoManager.EVALUATIONS, DaoManager.EMAIL, DaoManager.CREATE_EVENT,
            DaoManager.WORKFLOWS, DaoManager.DISCLAIMERS, DaoManager.LOOKUP
        )

        private const val CLIENT_ID = "clientId"
        private const val CLIENT_SECRET = "clientSecret"
        private const val FILEPICKER_KEY = "filepickerKey"
        private const val PENDO_KEY = "pendoKey"
        private const val NEW_RELIC_TOKEN = "newRelicToken"

        private lateinit var app: App

        @JvmStatic
        fun getApp(): App = app

        @JvmStatic
        fun getCustomViewComponent(context: Context): ViewComponent {
            // The context's application must be App, otherwise the cast throws ClassCastException.
            return (context.applicationContext as App).viewComponent
        }
    }
}
