/*
 * Builds the application's object graph with Dagger's runtime classes. A builder collects six
 * modules, and AppComponentImpl wires the app-wide providers once, inside its initialize method.
 * Each screen then has a factory and subcomponent pair that injects a presenter into an activity
 * or fragment. A dispatching injector looks up the screen's class in a shared map, gets that
 * screen's factory, creates a subcomponent for the instance and calls inject on it. Subcomponents
 * read the root's provider fields directly, so initialize must finish before any screen is
 * injected. Presenters are rebuilt on every injection, while repositories, preferences and clients
 * are mostly DoubleCheck singletons shared across screens.
 */
package co.mimelix.yellorecruiter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;

import co.mimelix.yellorecruiter.background.LoadGenericEventDetailsUseCase;
import co.mimelix.yellorecruiter.background.LoadGenericEventDetailsUseCase_Factory;
import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;
import co.mimelix.yellorecruiter.base.BaseActivity_MembersInjector;
import co.mimelix.yellorecruiter.base.UseCase;
import co.mimelix.yellorecruiter.events.EventUIModule_EventDetailsActivity;
import co.mimelix.yellorecruiter.events.EventUIModule_EventListActivity;
import co.mimelix.yellorecruiter.events.EventUIModule_KioskPanelActivity;
import co.mimelix.yellorecruiter.events.EventUIModule_ProvidesCandidateSearchActivity;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity_MembersInjector;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule_OfflineDelegateFactory;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule_ProvideCandidateOptInServiceFactory;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule_ProvideEventLoadObservableFactory;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule_ProvideLoadSucceededObservableFactory;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule_ProvideLoadingObservableFactory;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule_ProvidesIsPhoneFactory;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule_ProvidesKioskTranslationsFactory;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsModule_SharedEventFiltersFactory;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsPresenter;
import co.mimelix.yellorecruiter.events.eventdetails.LoadEventDetailsUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchActivity;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchActivity_MembersInjector;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchModule;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchModule_IntentFactory;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchModule_ProvideEventFactory;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchModule_ProvideSharedEventFiltersFactory;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchPresenter;
import co.mimelix.yellorecruiter.events.eventdetails.exit.EventDetailsExitUseCase;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector.LanguageSelector;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelFragment;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelFragment_MembersInjector;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelModule;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelModule_CloudServicesKeyValueFactory;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelModule_EventCollectFormUseCaseFactory;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelModule_EventFactory;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelModule_EventKioskPreferencesFactory;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelModule_LanguageSelectorFactory;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelPresenter;
import co.mimelix.yellorecruiter.events.eventlist.EventListActivity;
import co.mimelix.yellorecruiter.events.eventlist.EventListActivity_MembersInjector;
import co.mimelix.yellorecruiter.events.eventlist.EventListPresenter;
import co.mimelix.yellorecruiter.home.HomeActivity;
import co.mimelix.yellorecruiter.home.HomeActivity_MembersInjector;
import co.mimelix.yellorecruiter.home.HomePresenter;
import co.mimelix.yellorecruiter.home.HomeUIModule_Home;
import co.mimelix.yellorecruiter.login.LoginRepository;
import co.mimelix.yellorecruiter.login.LoginTaskRepository;
import co.mimelix.yellorecruiter.login.LoginTaskRepository_Factory;
import co.mimelix.yellorecruiter.login.LoginUIModule_AdminLogin;
import co.mimelix.yellorecruiter.login.LoginUIModule_AdminMultiSSOPartOne;
import co.mimelix.yellorecruiter.login.LoginUIModule_AdminMultiSSOPartThree;
import co.mimelix.yellorecruiter.login.LoginUIModule_AdminMultiSSOPartTwo;
import co.mimelix.yellorecruiter.login.LoginUIModule_DomainList;
import co.mimelix.yellorecruiter.login.LoginUIModule_DomainLogin;
import co.mimelix.yellorecruiter.login.LoginUIModule_FingerprintLoginFragment;
import co.mimelix.yellorecruiter.login.LoginUIModule_FingerprintSaveDialogFragment;
import co.mimelix.yellorecruiter.login.LoginUIModule_ForgotPassword;
import co.mimelix.yellorecruiter.login.LoginUIModule_Login;
import co.mimelix.yellorecruiter.login.LoginUIModule_SplashScreen;
import co.mimelix.yellorecruiter.login.SplashActivity;
import co.mimelix.yellorecruiter.login.SplashActivity_MembersInjector;
import co.mimelix.yellorecruiter.login.SplashModule;
import co.mimelix.yellorecruiter.login.SplashModule_IntentFactory;
import co.mimelix.yellorecruiter.login.SplashModule_ProvidesContextPoolFactory;
import co.mimelix.yellorecruiter.login.SplashModule_ProvidesRootBeerFactory;
import co.mimelix.yellorecruiter.login.SplashPresenter;
import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginActivity;
import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginActivity_MembersInjector;
import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginPresenter;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone.MultiSSOPart1Activity;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone.MultiSSOPart1Activity_MembersInjector;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone.MultiSSOPart1Presenter;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree.MultiSSOPart3Activity;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree.MultiSSOPart3Activity_MembersInjector;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree.MultiSSOPart3Presenter;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo.MultiSSOPart2Activity;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo.MultiSSOPart2Activity_MembersInjector;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo.MultiSSOPart2Presenter;
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListActivity;
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListActivity_MembersInjector;
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListModule;
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListModule_IntentFactory;
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListModule_ProvideDomainsFactory;
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListModule_ProvideEmailFactory;
import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListPresenter;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity_MembersInjector;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginModule;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginModule_IntentFactory;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginModule_ProvideEmailFactory;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginPresenter;
import co.mimelix.yellorecruiter.login.fingerprintlogin.FingerprintLoginDialogFragment;
import co.mimelix.yellorecruiter.login.fingerprintlogin.FingerprintLoginDialogFragment_MembersInjector;
import co.mimelix.yellorecruiter.login.fingerprintlogin.FingerprintLoginDialogPresenter;
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment;
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment_MembersInjector;
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogModule;
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogModule_ProvidePasswordFactory;
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogPresenter;
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordActivity;
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordActivity_MembersInjector;
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordModule;
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordModule_IntentFactory;
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordModule_ProvideDomainFactory;
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordModule_ProvideEmailFactory;
import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordPresenter;
import co.mimelix.yellorecruiter.login.login.LoginActivity;
import co.mimelix.yellorecruiter.login.login.LoginActivity_MembersInjector;
import co.mimelix.yellorecruiter.login.login.LoginModule;
import co.mimelix.yellorecruiter.login.login.LoginModule_IntentFactory;
import co.mimelix.yellorecruiter.login.login.LoginModule_ProvideEmailFactory;
import co.mimelix.yellorecruiter.login.login.LoginPresenter;
import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver;
import co.mimelix.yellorecruiter.settings.SettingsActivity;
import co.mimelix.yellorecruiter.settings.SettingsActivity_MembersInjector;
import co.mimelix.yellorecruiter.settings.SettingsPresenter;
import co.mimelix.yellorecruiter.settings.SettingsUIModule_Settings;
import co.mimelix.yellorecruiter.tasks.AppEnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.AppEnvironmentRepository_Factory;
import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl;
import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl_Factory;
import co.mimelix.yellorecruiter.tasks.UserRepositoryImpl;
import co.mimelix.yellorecruiter.tasks.UserRepositoryImpl_Factory;
import co.mimelix.yellorecruiter.tasks.WorkflowRepositoryImpl;
import co.mimelix.yellorecruiter.tasks.WorkflowRepositoryImpl_Factory;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.RxTransformer;
import co.mimelix.yellorecruiter.utils.diutils.PresenterWrapper;
import co.mimelix.yellorecruiter.utils.diutils.PresenterWrapper_MembersInjector;
import co.mimelix.yellorecruiter.utils.diutils.UseCaseWrapper;
import co.mimelix.yellorecruiter.utils.diutils.UseCaseWrapper_MembersInjector;
import co.mimelix.yellorecruiter.utils.featureflags.FeatureFlagManager;
import co.mimelix.yellorecruiter.utils.network.ActivityNetworkStateMonitor;
import co.mimelix.yellorecruiter.utils.offline.OfflineActivityDelegate;
import co.mimelix.yellorecruiter.workflows.WorkflowsUIModule_EvaluationActivity;
import co.mimelix.yellorecruiter.workflows.WorkflowsUIModule_EvaluationsActivityFragment;
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity;
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity_MembersInjector;
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsPresenter;
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.EvaluationsActivityFragment;
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.EvaluationsActivityFragment_MembersInjector;
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.EvaluationsActivityPresenter;

import com.apollographql.apollo3.ApolloClient;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.ModelsModule;
import com.pridenor.rc2module.models.ModelsModule_ProvideUserPreferencesFactory;
import com.pridenor.rc2module.models.ModelsModule_ProvidesDaoManagerFactory;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.network.NetworkModule_GetApolloRestClientFactory;
import com.pridenor.rc2module.network.NetworkModule_GetClientFactory;
import com.pridenor.rc2module.utils.EncryptionUtils;
import com.pridenor.rc2module.utils.StringLoader;
import com.pridenor.rc2module.utils.login.Domain;
import com.pridenor.rc2module.utils.preferences.UserPreferences;
import com.scottyab.rootbeer.RootBeer;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point of the graph. The warnings are suppressed because the wiring below passes raw
 * Provider casts into typed factory methods and map entries. The class holds no state, and its
 * private constructor leaves builder() as the only way in.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  // Each call returns a fresh, independent Builder. Building from two builders yields two separate
  // AppComponentImpl graphs, each with its own DoubleCheck singletons, so two UserPreferences or
  // DaoManager instances would then coexist.
  public static Builder builder() {
    return new Builder();
  }

  // Mutable holder for the six modules handed to AppComponentImpl. Setters may be called in any
  // order and more than once; the last value stored wins, and nothing is validated until build().
  public static final class Builder {
    /**
     * Required: there is no default for this module, so build() fails unless modelsModule(...) was
     * called first.
     */
    private ModelsModule modelsModule;

    /**
     * Optional. build() substitutes a no-argument PresenterModule when this is still null;
     * networkMonitorModule, rxModule and networkModule below get the same treatment.
     */
    private PresenterModule presenterModule;

    private NetworkMonitorModule networkMonitorModule;

    private RxModule rxModule;

    /**
     * Required like modelsModule. AppComponentImpl keeps this instance after wiring because the
     * splash subcomponent reads the application Context from it outside the provider setup.
     */
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Rejects null at the call site: Preconditions.checkNotNull throws NullPointerException. A
     * module field is therefore null only when its setter was never called, and the other five
     * setters follow the same rule.
     */
    public Builder modelsModule(ModelsModule modelsModule) {
      this.modelsModule = Preconditions.checkNotNull(modelsModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder networkMonitorModule(NetworkMonitorModule networkMonitorModule) {
      this.networkMonitorModule = Preconditions.checkNotNull(networkMonitorModule);
      return this;
    }

    public Builder rxModule(RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Validates, fills in defaults, then builds. The check order is fixed: modelsModule is tested
     * first, so with both required modules unset the IllegalStateException names ModelsModule, not
     * AppModule. Defaults are written back into the builder fields. A second build() therefore
     * reuses those same module objects but produces a new AppComponentImpl with fresh singleton
     * providers.
     */
    public AppComponent build() {
      // Throws IllegalStateException when modelsModule(...) was never called. This is the first
      // statement, so a failed check leaves nothing constructed.
      Preconditions.checkBuilderRequirement(modelsModule, ModelsModule.class);
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (networkMonitorModule == null) {
        this.networkMonitorModule = new NetworkMonitorModule();
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      // The second required check runs after the defaults. An unset AppModule still leaves the
      // defaulted presenter, network-monitor and rx modules stored in the builder when the
      // exception is thrown.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // All wiring happens inside the AppComponentImpl constructor. By the time this returns,
      // every provider field of the graph is assigned and screens may be injected.
      return new AppComponentImpl(modelsModule, presenterModule, networkMonitorModule, rxModule, appModule, networkModule);
    }
  }

  // Subcomponent factory for the settings screen. It holds only the root component, so creating
  // one is cheap, and the root's anonymous provider in initialize creates a new one on every
  // lookup. Every other factory class below has this same shape.
  private static final class SettingsActivitySubcomponentFactory implements SettingsUIModule_Settings.SettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SettingsUIModule_Settings.SettingsActivitySubcomponent create(SettingsActivity instance) {
      // A null activity fails here with NullPointerException before any subcomponent is allocated;
      // the same guard appears in every factory's create method.
      Preconditions.checkNotNull(instance);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Per-activity subcomponent for settings. It keeps only the root reference; everything it
  // injects is either rebuilt per call or fetched from the root's shared providers.
  private static final class SettingsActivitySubcomponentImpl implements SettingsUIModule_Settings.SettingsActivitySubcomponent {
    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * Field injection runs in this order: the fragment dispatcher first, then the presenter. Both
     * are new objects for this call, so injecting the same activity twice hands it two new objects
     * each time.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      SettingsActivity_MembersInjector.injectSettingsPresenter(instance, settingsPresenter());
      return instance;
    }

    /**
     * Builds a Fragment-typed dispatcher over the root's class-keyed map plus an empty
     * string-keyed map. The map is rebuilt on each call, but its values are the same provider
     * objects held by the root. Fragments injected through it therefore reach the same
     * subcomponent factories as activities do.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Six constructor arguments, each pulled with get() from a DoubleCheck-wrapped root provider.
     * Only the presenter is new: two SettingsPresenter instances built in a row share one
     * UserPreferences, one DaoManager, one AppEnvironmentRepository and so on.
     */
    private SettingsPresenter settingsPresenter() {
      return new SettingsPresenter(appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.providesDaoManagerProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.getFingerprintInterfaceProvider.get(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.userRepositoryImplProvider.get());
    }
  }

  // Factory for the domain-login activity subcomponent; identical in form to the settings factory.
  private static final class DomainLoginActivitySubcomponentFactory implements LoginUIModule_DomainLogin.DomainLoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DomainLoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_DomainLogin.DomainLoginActivitySubcomponent create(
        DomainLoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DomainLoginActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Domain-login subcomponent. Unlike settings, it keeps the activity and its own
  // DomainLoginModule. The presenter needs an email taken from the activity's intent, and that
  // value is computed on demand from these two fields.
  private static final class DomainLoginActivitySubcomponentImpl implements LoginUIModule_DomainLogin.DomainLoginActivitySubcomponent {
    private final DomainLoginModule domainLoginModule;

    private final DomainLoginActivity arg0;

    private final DomainLoginActivitySubcomponentImpl domainLoginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DomainLoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DomainLoginActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      // The module comes from its no-argument constructor, one per subcomponent. It is not
      // supplied through the Builder, so a different DomainLoginModule cannot be passed in from
      // outside.
      this.domainLoginModule = new DomainLoginModule();

    }

    @Override
    public void inject(DomainLoginActivity domainLoginActivity) {
      injectDomainLoginActivity(domainLoginActivity);
    }

    /**
     * Uses BaseActivity2's injector, which takes an Object-typed dispatcher. The settings, home,
     * event-list and evaluations activities use BaseActivity's Fragment-typed one instead.
     */
    private DomainLoginActivity injectDomainLoginActivity(DomainLoginActivity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      DomainLoginActivity_MembersInjector.injectDomainLoginPresenter(instance, domainLoginPresenter());
      return instance;
    }

    /**
     * Built over the same root map as the Fragment-typed version; only the declared type differs,
     * so the set of injectable classes is identical.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Arguments are evaluated left to right, so the intent is read for the email before any root
     * provider is touched. The remaining four dependencies are shared root singletons.
     */
    private DomainLoginPresenter domainLoginPresenter() {
      return new DomainLoginPresenter(emailString(), appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.loginTaskRepositoryProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.providesTransformerProvider.get());
    }

    /**
     * Not cached: every caller asks the module again with the stored activity. Here only
     * emailString() calls it, so one intent lookup happens per injection.
     */
    private Intent intent() {
      return DomainLoginModule_IntentFactory.intent(domainLoginModule, arg0);
    }

    /**
     * The email travels from the launching intent, through the module, into the presenter's first
     * constructor argument.
     */
    private String emailString() {
      return DomainLoginModule_ProvideEmailFactory.provideEmail(domainLoginModule, intent());
    }
  }

  // Factory for the forgot-password activity subcomponent.
  private static final class ForgotPasswordActivitySubcomponentFactory implements LoginUIModule_ForgotPassword.ForgotPasswordActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ForgotPasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_ForgotPassword.ForgotPasswordActivitySubcomponent create(
        ForgotPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ForgotPasswordActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Forgot-password subcomponent. It stores the activity and a fresh ForgotPasswordModule so that
  // both the email and the Domain can be pulled from the activity's intent.
  private static final class ForgotPasswordActivitySubcomponentImpl implements LoginUIModule_ForgotPassword.ForgotPasswordActivitySubcomponent {
    private final ForgotPasswordModule forgotPasswordModule;

    private final ForgotPasswordActivity arg0;

    private final ForgotPasswordActivitySubcomponentImpl forgotPasswordActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ForgotPasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ForgotPasswordActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      this.forgotPasswordModule = new ForgotPasswordModule();

    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity(forgotPasswordActivity);
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      ForgotPasswordActivity_MembersInjector.injectForgotPasswordPresenter(instance, forgotPasswordPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Two values come from the intent, so intent() runs twice per injection: once inside
     * emailString() and once inside domain(), in that order. The transformer and login task
     * repository are root singletons.
     */
    private ForgotPasswordPresenter forgotPasswordPresenter() {
      return new ForgotPasswordPresenter(emailString(), domain(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.loginTaskRepositoryProvider.get());
    }

    /**
     * Recomputed on every call. With both the email and the domain derived from it, the module's
     * intent method is invoked twice for one injection.
     */
    private Intent intent() {
      return ForgotPasswordModule_IntentFactory.intent(forgotPasswordModule, arg0);
    }

    private String emailString() {
      return ForgotPasswordModule_ProvideEmailFactory.provideEmail(forgotPasswordModule, intent());
    }

    /**
     * Turns the same intent into the Domain that becomes the presenter's second constructor
     * argument.
     */
    private Domain domain() {
      return ForgotPasswordModule_ProvideDomainFactory.provideDomain(forgotPasswordModule, intent());
    }
  }

  // Factory for the event-list activity subcomponent; its Impl class appears further down.
  private static final class EventListActivitySubcomponentFactory implements EventUIModule_EventListActivity.EventListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EventUIModule_EventListActivity.EventListActivitySubcomponent create(
        EventListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EventListActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the candidate-search activity subcomponent.
  private static final class CandidateSearchActivitySubcomponentFactory implements EventUIModule_ProvidesCandidateSearchActivity.CandidateSearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CandidateSearchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EventUIModule_ProvidesCandidateSearchActivity.CandidateSearchActivitySubcomponent create(
        CandidateSearchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CandidateSearchActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Candidate-search subcomponent. It keeps the activity and its own CandidateSearchModule so the
  // RC2Event can be extracted from the activity's intent.
  private static final class CandidateSearchActivitySubcomponentImpl implements EventUIModule_ProvidesCandidateSearchActivity.CandidateSearchActivitySubcomponent {
    private final CandidateSearchModule candidateSearchModule;

    private final CandidateSearchActivity arg0;

    private final CandidateSearchActivitySubcomponentImpl candidateSearchActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CandidateSearchActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CandidateSearchActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      this.candidateSearchModule = new CandidateSearchModule();

    }

    @Override
    public void inject(CandidateSearchActivity candidateSearchActivity) {
      injectCandidateSearchActivity(candidateSearchActivity);
    }

    /**
     * BaseActivity2 path: the Object-typed dispatcher is injected first, then the presenter.
     */
    private CandidateSearchActivity injectCandidateSearchActivity(CandidateSearchActivity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      CandidateSearchActivity_MembersInjector.injectCandidateSearchPresenter(instance, candidateSearchPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Six arguments. The DAO, user repository, environment repository and analytics are root
     * singletons. The event comes from the intent, and the shared event filters come from the
     * module with no input at all.
     */
    private CandidateSearchPresenter candidateSearchPresenter() {
      return new CandidateSearchPresenter(appComponentImpl.providesDaoManagerProvider.get(), appComponentImpl.userRepositoryImplProvider.get(), rc2Event(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), CandidateSearchModule_ProvideSharedEventFiltersFactory.provideSharedEventFilters(candidateSearchModule));
    }

    private Intent intent() {
      return CandidateSearchModule_IntentFactory.intent(candidateSearchModule, arg0);
    }

    /**
     * The event is derived in two steps, from activity to intent and from intent to RC2Event, so
     * there is one intent lookup per injection.
     */
    private RC2Event rc2Event() {
      return CandidateSearchModule_ProvideEventFactory.provideEvent(candidateSearchModule, intent());
    }
  }

  // Factory for the fingerprint-save dialog fragment subcomponent.
  private static final class FingerprintSaveDialogFragmentSubcomponentFactory implements LoginUIModule_FingerprintSaveDialogFragment.FingerprintSaveDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FingerprintSaveDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_FingerprintSaveDialogFragment.FingerprintSaveDialogFragmentSubcomponent create(
        FingerprintSaveDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FingerprintSaveDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Subcomponent for the fingerprint-save dialog. It keeps the fragment itself rather than an
  // intent, because the password is read from the fragment.
  private static final class FingerprintSaveDialogFragmentSubcomponentImpl implements LoginUIModule_FingerprintSaveDialogFragment.FingerprintSaveDialogFragmentSubcomponent {
    private final FingerprintSaveDialogModule fingerprintSaveDialogModule;

    private final FingerprintSaveDialogFragment arg0;

    private final FingerprintSaveDialogFragmentSubcomponentImpl fingerprintSaveDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FingerprintSaveDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FingerprintSaveDialogFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      this.fingerprintSaveDialogModule = new FingerprintSaveDialogModule();

    }

    @Override
    public void inject(FingerprintSaveDialogFragment fingerprintSaveDialogFragment) {
      injectFingerprintSaveDialogFragment(fingerprintSaveDialogFragment);
    }

    /**
     * This fragment receives only a presenter; no dispatching injector is injected, unlike the
     * activities.
     */
    private FingerprintSaveDialogFragment injectFingerprintSaveDialogFragment(
        FingerprintSaveDialogFragment instance) {
      FingerprintSaveDialogFragment_MembersInjector.injectFingerprintSaveDialogPresenter(instance, fingerprintSaveDialogPresenter());
      return instance;
    }

    /**
     * A new EncryptionUtils is constructed directly for each presenter rather than taken from the
     * graph, so each dialog's presenter owns its own instance. The fingerprint interface and
     * preferences are root singletons.
     */
    private FingerprintSaveDialogPresenter fingerprintSaveDialogPresenter() {
      return new FingerprintSaveDialogPresenter(passwordString(), appComponentImpl.getFingerprintInterfaceProvider.get(), appComponentImpl.provideUserPreferencesProvider.get(), new EncryptionUtils(), appComponentImpl.providesTransformerProvider.get());
    }

    /**
     * The password comes from the fragment through the module and is evaluated once per injection,
     * as the presenter's first argument.
     */
    private String passwordString() {
      return FingerprintSaveDialogModule_ProvidePasswordFactory.providePassword(fingerprintSaveDialogModule, arg0);
    }
  }

  // Factory for the fingerprint-login dialog fragment subcomponent.
  private static final class FingerprintLoginDialogFragmentSubcomponentFactory implements LoginUIModule_FingerprintLoginFragment.FingerprintLoginDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FingerprintLoginDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_FingerprintLoginFragment.FingerprintLoginDialogFragmentSubcomponent create(
        FingerprintLoginDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FingerprintLoginDialogFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Fingerprint-login subcomponent. It needs no module and keeps only the root, since the
  // presenter takes no per-screen input.
  private static final class FingerprintLoginDialogFragmentSubcomponentImpl implements LoginUIModule_FingerprintLoginFragment.FingerprintLoginDialogFragmentSubcomponent {
    private final FingerprintLoginDialogFragmentSubcomponentImpl fingerprintLoginDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FingerprintLoginDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FingerprintLoginDialogFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(
        FingerprintLoginDialogFragment fingerprintLoginDialogFragment) {
      injectFingerprintLoginDialogFragment(fingerprintLoginDialogFragment);
    }

    private FingerprintLoginDialogFragment injectFingerprintLoginDialogFragment(
        FingerprintLoginDialogFragment instance) {
      FingerprintLoginDialogFragment_MembersInjector.injectFingerprintLoginDialogPresenter(instance, fingerprintLoginDialogPresenter());
      return instance;
    }

    /**
     * Same dependencies as the save dialog's presenter except the password: the fingerprint
     * interface, preferences, a new EncryptionUtils and the transformer.
     */
    private FingerprintLoginDialogPresenter fingerprintLoginDialogPresenter() {
      return new FingerprintLoginDialogPresenter(appComponentImpl.getFingerprintInterfaceProvider.get(), appComponentImpl.provideUserPreferencesProvider.get(), new EncryptionUtils(), appComponentImpl.providesTransformerProvider.get());
    }
  }

  // Factory for the splash activity subcomponent.
  private static final class SplashActivitySubcomponentFactory implements LoginUIModule_SplashScreen.SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_SplashScreen.SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Splash subcomponent. It keeps the activity and a fresh SplashModule so the splash flag, the
  // root checker and the context pool can be produced per injection.
  private static final class SplashActivitySubcomponentImpl implements LoginUIModule_SplashScreen.SplashActivitySubcomponent {
    private final SplashModule splashModule;

    private final SplashActivity arg0;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      this.splashModule = new SplashModule();

    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectSplashPresenter(instance, splashPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Seven arguments, evaluated left to right. The splash flag comes first and is the only intent
     * read; then come four root singletons, then the RootBeer instance and the module's context
     * pool.
     */
    private SplashPresenter splashPresenter() {
      return new SplashPresenter(showSplash(), appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.loginTaskRepositoryProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), rootBeer(), SplashModule_ProvidesContextPoolFactory.providesContextPool(splashModule));
    }

    private Intent intent() {
      return SplashModule_IntentFactory.intent(splashModule, arg0);
    }

    /**
     * Calls the module instance method directly with the intent. The boolean is computed once and
     * passed by value, so the presenter keeps the value read at injection time.
     */
    private boolean showSplash() {
      return splashModule.showSplash(intent());
    }

    /**
     * The application Context comes from AppModule_GetAppFactory.getApp over the root's appModule
     * field, which is why AppComponentImpl keeps that module after initialize. The module is asked
     * for a RootBeer on every injection.
     */
    private RootBeer rootBeer() {
      return SplashModule_ProvidesRootBeerFactory.providesRootBeer(splashModule, AppModule_GetAppFactory.getApp(appComponentImpl.appModule));
    }
  }

  // Factory for the login activity subcomponent.
  private static final class LoginActivitySubcomponentFactory implements LoginUIModule_Login.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_Login.LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Login subcomponent. It stores the activity and a fresh LoginModule so the email and the Domain
  // can both be read from the intent.
  private static final class LoginActivitySubcomponentImpl implements LoginUIModule_Login.LoginActivitySubcomponent {
    private final LoginModule loginModule;

    private final LoginActivity arg0;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      this.loginModule = new LoginModule();

    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Nine arguments. The intent is read twice, for the email and then the Domain. A new
     * LoginRepository is constructed per presenter, while preferences, login tasks, fingerprint
     * interface, environment, transformer and analytics are root singletons.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(emailString(), domain(), appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.loginTaskRepositoryProvider.get(), appComponentImpl.getFingerprintInterfaceProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), new LoginRepository());
    }

    private Intent intent() {
      return LoginModule_IntentFactory.intent(loginModule, arg0);
    }

    private String emailString() {
      return LoginModule_ProvideEmailFactory.provideEmail(loginModule, intent());
    }

    /**
     * The Domain is taken from loginModule.provideDomain directly rather than through a static
     * factory helper, while the email uses the helper; both routes call the same module instance.
     */
    private Domain domain() {
      return loginModule.provideDomain(intent());
    }
  }

  // Factory for the admin-login activity subcomponent.
  private static final class AdminLoginActivitySubcomponentFactory implements LoginUIModule_AdminLogin.AdminLoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AdminLoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_AdminLogin.AdminLoginActivitySubcomponent create(
        AdminLoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdminLoginActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Admin-login subcomponent. It needs no module because the presenter takes no screen input.
  private static final class AdminLoginActivitySubcomponentImpl implements LoginUIModule_AdminLogin.AdminLoginActivitySubcomponent {
    private final AdminLoginActivitySubcomponentImpl adminLoginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AdminLoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AdminLoginActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AdminLoginActivity adminLoginActivity) {
      injectAdminLoginActivity(adminLoginActivity);
    }

    private AdminLoginActivity injectAdminLoginActivity(AdminLoginActivity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      AdminLoginActivity_MembersInjector.injectAdminLoginPresenter(instance, adminLoginPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Five root singletons plus a new LoginRepository. The three MultiSSO presenters below take
     * exactly this argument list, in the same order.
     */
    private AdminLoginPresenter adminLoginPresenter() {
      return new AdminLoginPresenter(appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.loginTaskRepositoryProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), new LoginRepository());
    }
  }

  // Factory for the first MultiSSO step's subcomponent.
  private static final class MultiSSOPart1ActivitySubcomponentFactory implements LoginUIModule_AdminMultiSSOPartOne.MultiSSOPart1ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MultiSSOPart1ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_AdminMultiSSOPartOne.MultiSSOPart1ActivitySubcomponent create(
        MultiSSOPart1Activity instance) {
      Preconditions.checkNotNull(instance);
      return new MultiSSOPart1ActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // First MultiSSO step. It keeps only the root, because the presenter takes no intent data.
  private static final class MultiSSOPart1ActivitySubcomponentImpl implements LoginUIModule_AdminMultiSSOPartOne.MultiSSOPart1ActivitySubcomponent {
    private final MultiSSOPart1ActivitySubcomponentImpl multiSSOPart1ActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MultiSSOPart1ActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MultiSSOPart1Activity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MultiSSOPart1Activity multiSSOPart1Activity) {
      injectMultiSSOPart1Activity(multiSSOPart1Activity);
    }

    private MultiSSOPart1Activity injectMultiSSOPart1Activity(MultiSSOPart1Activity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      MultiSSOPart1Activity_MembersInjector.injectMultiSSOPart1Presenter(instance, multiSSOPart1Presenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Each call makes a new LoginRepository, so the three MultiSSO steps never share one. The
     * other five arguments are the app-wide singletons.
     */
    private MultiSSOPart1Presenter multiSSOPart1Presenter() {
      return new MultiSSOPart1Presenter(appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.loginTaskRepositoryProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), new LoginRepository());
    }
  }

  // Factory for the second MultiSSO step's subcomponent.
  private static final class MultiSSOPart2ActivitySubcomponentFactory implements LoginUIModule_AdminMultiSSOPartTwo.MultiSSOPart2ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MultiSSOPart2ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_AdminMultiSSOPartTwo.MultiSSOPart2ActivitySubcomponent create(
        MultiSSOPart2Activity instance) {
      Preconditions.checkNotNull(instance);
      return new MultiSSOPart2ActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Second MultiSSO step; same shape as the first.
  private static final class MultiSSOPart2ActivitySubcomponentImpl implements LoginUIModule_AdminMultiSSOPartTwo.MultiSSOPart2ActivitySubcomponent {
    private final MultiSSOPart2ActivitySubcomponentImpl multiSSOPart2ActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MultiSSOPart2ActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MultiSSOPart2Activity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MultiSSOPart2Activity multiSSOPart2Activity) {
      injectMultiSSOPart2Activity(multiSSOPart2Activity);
    }

    private MultiSSOPart2Activity injectMultiSSOPart2Activity(MultiSSOPart2Activity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      MultiSSOPart2Activity_MembersInjector.injectMultiSSOPart2Presenter(instance, multiSSOPart2Presenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Fresh presenter and LoginRepository per injection. The other five arguments are the same
     * root singletons handed to every login-flow presenter.
     */
    private MultiSSOPart2Presenter multiSSOPart2Presenter() {
      return new MultiSSOPart2Presenter(appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.loginTaskRepositoryProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), new LoginRepository());
    }
  }

  // Factory for the third MultiSSO step's subcomponent.
  private static final class MultiSSOPart3ActivitySubcomponentFactory implements LoginUIModule_AdminMultiSSOPartThree.MultiSSOPart3ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MultiSSOPart3ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_AdminMultiSSOPartThree.MultiSSOPart3ActivitySubcomponent create(
        MultiSSOPart3Activity instance) {
      Preconditions.checkNotNull(instance);
      return new MultiSSOPart3ActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Third MultiSSO step; same shape as the first two.
  private static final class MultiSSOPart3ActivitySubcomponentImpl implements LoginUIModule_AdminMultiSSOPartThree.MultiSSOPart3ActivitySubcomponent {
    private final MultiSSOPart3ActivitySubcomponentImpl multiSSOPart3ActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MultiSSOPart3ActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MultiSSOPart3Activity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MultiSSOPart3Activity multiSSOPart3Activity) {
      injectMultiSSOPart3Activity(multiSSOPart3Activity);
    }

    private MultiSSOPart3Activity injectMultiSSOPart3Activity(MultiSSOPart3Activity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      MultiSSOPart3Activity_MembersInjector.injectMultiSSOPart3Presenter(instance, multiSSOPart3Presenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Same six-argument list as the other MultiSSO presenters, again with its own LoginRepository.
     */
    private MultiSSOPart3Presenter multiSSOPart3Presenter() {
      return new MultiSSOPart3Presenter(appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.loginTaskRepositoryProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), new LoginRepository());
    }
  }

  // Factory for the domain-list activity subcomponent.
  private static final class DomainListActivitySubcomponentFactory implements LoginUIModule_DomainList.DomainListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DomainListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginUIModule_DomainList.DomainListActivitySubcomponent create(
        DomainListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DomainListActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Domain-list subcomponent. It keeps the activity and a fresh DomainListModule for the email and
  // the array of domains, both read from the intent.
  private static final class DomainListActivitySubcomponentImpl implements LoginUIModule_DomainList.DomainListActivitySubcomponent {
    private final DomainListModule domainListModule;

    private final DomainListActivity arg0;

    private final DomainListActivitySubcomponentImpl domainListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DomainListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DomainListActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      this.domainListModule = new DomainListModule();

    }

    @Override
    public void inject(DomainListActivity domainListActivity) {
      injectDomainListActivity(domainListActivity);
    }

    private DomainListActivity injectDomainListActivity(DomainListActivity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      DomainListActivity_MembersInjector.injectDomainListPresenter(instance, domainListPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The intent is read twice, once for the email and once for the Domain array. Only the login
     * task repository and the transformer come from the root.
     */
    private DomainListPresenter domainListPresenter() {
      return new DomainListPresenter(emailString(), domainArray(), appComponentImpl.loginTaskRepositoryProvider.get(), appComponentImpl.providesTransformerProvider.get());
    }

    private Intent intent() {
      return DomainListModule_IntentFactory.intent(domainListModule, arg0);
    }

    private String emailString() {
      return DomainListModule_ProvideEmailFactory.provideEmail(domainListModule, intent());
    }

    /**
     * The array built from the intent goes to the presenter as its second argument. No length
     * check happens here, so an empty array reaches the presenter unchanged.
     */
    private Domain[] domainArray() {
      return DomainListModule_ProvideDomainsFactory.provideDomains(domainListModule, intent());
    }
  }

  // Event-details subcomponent, the only one with provider fields of its own. initialize wires
  // them in the constructor; the rest of this screen's objects are assembled per injection from
  // the module, the activity and the root singletons.
  private static final class EventDetailsActivitySubcomponentImpl implements EventUIModule_EventDetailsActivity.EventDetailsActivitySubcomponent {
    private final EventDetailsModule eventDetailsModule;

    private final EventDetailsActivity arg0;

    private final EventDetailsActivitySubcomponentImpl eventDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * This flag provider and the kiosk one below are unscoped. Each get() reruns the module
     * method, so the flag is recomputed at that moment rather than fixed when the screen opened.
     */
    private Provider<Boolean> providesIsPhoneProvider;

    private Provider<Boolean> providesKioskTranslationsProvider;

    /**
     * Handed to LoadEventDetailsUseCase as a Provider, not a value, so that use case can obtain
     * LoadGenericEventDetailsUseCase instances itself. It is not DoubleCheck-wrapped, so every
     * get() builds a new one.
     */
    private Provider<LoadGenericEventDetailsUseCase> loadGenericEventDetailsUseCaseProvider;

    private EventDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EventDetailsActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      this.eventDetailsModule = new EventDetailsModule();
      // Runs in the constructor so that the three providers exist before any inject call reads
      // them.
      initialize(arg0Param);

    }

    @Override
    public void inject(EventDetailsActivity eventDetailsActivity) {
      injectEventDetailsActivity(eventDetailsActivity);
    }

    /**
     * Four fields are injected in this order: the dispatcher, the shared environment repository,
     * the offline delegate and the presenter. Each inject call builds a new delegate and a new
     * presenter.
     */
    private EventDetailsActivity injectEventDetailsActivity(EventDetailsActivity instance) {
      BaseActivity2_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfObject());
      EventDetailsActivity_MembersInjector.injectEnvironmentRepository(instance, appComponentImpl.appEnvironmentRepositoryProvider.get());
      EventDetailsActivity_MembersInjector.injectOfflineActivityDelegate(instance, offlineActivityDelegate());
      EventDetailsActivity_MembersInjector.injectEventDetailsPresenter(instance, eventDetailsPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The delegate is made by the module from the activity and the shared StringLoader singleton.
     */
    private OfflineActivityDelegate offlineActivityDelegate() {
      return EventDetailsModule_OfflineDelegateFactory.offlineDelegate(eventDetailsModule, arg0, appComponentImpl.getStringLoaderProvider.get());
    }

    /**
     * Ten arguments. The event id is read from the activity here, and again inside
     * eventDetailsExitUseCase() and loadEventDetailsUseCase(), so one injection asks the module
     * for the id three times. The presenter and both use cases each receive their own reading.
     */
    private EventDetailsPresenter eventDetailsPresenter() {
      return new EventDetailsPresenter(eventIdInteger(), eventDetailsExitUseCase(), loadEventDetailsUseCase(), appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.providesDaoManagerProvider.get(), EventDetailsModule_SharedEventFiltersFactory.sharedEventFilters(eventDetailsModule), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.userRepositoryImplProvider.get(), appComponentImpl.providesTransformerProvider.get());
    }

    /**
     * Order matters here. The two flag providers are assigned first because the third factory
     * stores the provider references it is given at create time; swapping the lines would pass
     * null fields into LoadGenericEventDetailsUseCase_Factory.
     */
    private void initialize(final EventDetailsActivity arg0Param) {
      // Phone flag, derived on each get() from the shared AppEnvironmentRepository.
      this.providesIsPhoneProvider = EventDetailsModule_ProvidesIsPhoneFactory.create(eventDetailsModule, (Provider) appComponentImpl.appEnvironmentRepositoryProvider);
      // Kiosk-translations flag, derived on each get() from the shared UserPreferences.
      this.providesKioskTranslationsProvider = EventDetailsModule_ProvidesKioskTranslationsFactory.create(eventDetailsModule, appComponentImpl.provideUserPreferencesProvider);
      // Combines the shared TaskRepositoryImpl provider with both flag providers. The result is an
      // unscoped provider of use cases.
      this.loadGenericEventDetailsUseCaseProvider = LoadGenericEventDetailsUseCase_Factory.create((Provider) appComponentImpl.taskRepositoryImplProvider, providesIsPhoneProvider, providesKioskTranslationsProvider);
    }

    /**
     * Read through the module from the activity each time it is called; there are three calls per
     * injection, as traced at the presenter.
     */
    private int eventIdInteger() {
      return eventDetailsModule.provideEventId(arg0);
    }

    /**
     * New per injection; it takes the id plus the analytics, DAO and environment repository
     * singletons from the root.
     */
    private EventDetailsExitUseCase eventDetailsExitUseCase() {
      return new EventDetailsExitUseCase(eventIdInteger(), appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.providesDaoManagerProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());
    }

    /**
     * Nine arguments. The phone and kiosk flags arrive in two forms: as booleans evaluated now,
     * and indirectly through loadGenericEventDetailsUseCaseProvider, which recomputes them
     * whenever it builds a use case.
     */
    private LoadEventDetailsUseCase loadEventDetailsUseCase() {
      return new LoadEventDetailsUseCase(eventIdInteger(), isPhoneBoolean(), kioskTranslationsFlag(), eventLoadRunningObservableOfBoolean(), eventLoadSucceededObservableOfBoolean(), loadGenericEventDetailsUseCaseProvider, appComponentImpl.taskRepositoryImplProvider.get(), appComponentImpl.userRepositoryImplProvider.get(), EventDetailsModule_ProvideCandidateOptInServiceFactory.provideCandidateOptInService(eventDetailsModule));
    }

    /**
     * Same module method as providesIsPhoneProvider, but called directly for a one-off value.
     */
    private boolean isPhoneBoolean() {
      return eventDetailsModule.providesIsPhone(appComponentImpl.appEnvironmentRepositoryProvider.get());
    }

    /**
     * One-off counterpart to providesKioskTranslationsProvider, computed from the shared
     * preferences.
     */
    private boolean kioskTranslationsFlag() {
      return eventDetailsModule.providesKioskTranslations(appComponentImpl.provideUserPreferencesProvider.get());
    }

    /**
     * Maps the WorkManager state stream to a loading flag. It calls observableOfState() itself, so
     * it does not share the stream object with eventLoadSucceededObservableOfBoolean().
     */
    private Observable<Boolean> eventLoadRunningObservableOfBoolean() {
      return EventDetailsModule_ProvideLoadingObservableFactory.provideLoadingObservable(eventDetailsModule, observableOfState());
    }

    /**
     * Asks the module for the event-load WorkInfo.State stream tied to this activity. It is
     * invoked twice per injection, once for each derived Boolean observable.
     */
    private Observable<WorkInfo.State> observableOfState() {
      return EventDetailsModule_ProvideEventLoadObservableFactory.provideEventLoadObservable(eventDetailsModule, arg0);
    }

    /**
     * Second derived stream, built from its own observableOfState() call.
     */
    private Observable<Boolean> eventLoadSucceededObservableOfBoolean() {
      return EventDetailsModule_ProvideLoadSucceededObservableFactory.provideLoadSucceededObservable(eventDetailsModule, observableOfState());
    }
  }

  // Factory for the event-details activity subcomponent.
  private static final class EventDetailsActivitySubcomponentFactory implements EventUIModule_EventDetailsActivity.EventDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EventUIModule_EventDetailsActivity.EventDetailsActivitySubcomponent create(
        EventDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EventDetailsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the home activity subcomponent.
  private static final class HomeActivitySubcomponentFactory implements HomeUIModule_Home.HomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HomeUIModule_Home.HomeActivitySubcomponent create(HomeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HomeActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the kiosk panel fragment subcomponent.
  private static final class KioskPanelFragmentSubcomponentFactory implements EventUIModule_KioskPanelActivity.KioskPanelFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private KioskPanelFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EventUIModule_KioskPanelActivity.KioskPanelFragmentSubcomponent create(
        KioskPanelFragment instance) {
      Preconditions.checkNotNull(instance);
      return new KioskPanelFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Kiosk panel subcomponent. It keeps the fragment and a fresh KioskPanelModule, because the
  // event is read from the fragment rather than from an intent.
  private static final class KioskPanelFragmentSubcomponentImpl implements EventUIModule_KioskPanelActivity.KioskPanelFragmentSubcomponent {
    private final KioskPanelModule kioskPanelModule;

    private final KioskPanelFragment arg0;

    private final KioskPanelFragmentSubcomponentImpl kioskPanelFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private KioskPanelFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        KioskPanelFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      this.arg0 = arg0Param;
      this.kioskPanelModule = new KioskPanelModule();

    }

    @Override
    public void inject(KioskPanelFragment kioskPanelFragment) {
      injectKioskPanelFragment(kioskPanelFragment);
    }

    /**
     * Only the presenter is injected; this fragment gets no dispatcher.
     */
    private KioskPanelFragment injectKioskPanelFragment(KioskPanelFragment instance) {
      KioskPanelFragment_MembersInjector.injectKioskPanelPresenter(instance, kioskPanelPresenter());
      return instance;
    }

    /**
     * Seven arguments. rc2Event() runs here and again inside eventCollectFormUseCase(), so the
     * module reads the event from the fragment twice, and the presenter and the use case each
     * receive their own result of that read.
     */
    private KioskPanelPresenter kioskPanelPresenter() {
      return new KioskPanelPresenter(rc2Event(), eventCollectFormUseCase(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.provideUserPreferencesProvider.get(), languageSelector(), KioskPanelModule_CloudServicesKeyValueFactory.cloudServicesKeyValue(kioskPanelModule), KioskPanelModule_EventKioskPreferencesFactory.eventKioskPreferences(kioskPanelModule));
    }

    /**
     * Produced by the module from the shared DaoManager on each injection.
     */
    private LanguageSelector languageSelector() {
      return KioskPanelModule_LanguageSelectorFactory.languageSelector(kioskPanelModule, appComponentImpl.providesDaoManagerProvider.get());
    }

    /**
     * Read from the fragment through the module. Nothing is cached, so there are two calls per
     * injection.
     */
    private RC2Event rc2Event() {
      return KioskPanelModule_EventFactory.event(kioskPanelModule, arg0);
    }

    /**
     * The form-collection use case is bound to the event read inside this method.
     */
    private UseCase<Single<RC2Form>> eventCollectFormUseCase() {
      return KioskPanelModule_EventCollectFormUseCaseFactory.eventCollectFormUseCase(kioskPanelModule, rc2Event());
    }
  }

  // Home subcomponent; it needs no module, only the root.
  private static final class HomeActivitySubcomponentImpl implements HomeUIModule_Home.HomeActivitySubcomponent {
    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private HomeActivitySubcomponentImpl(AppComponentImpl appComponentImpl, HomeActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    /**
     * BaseActivity path: the Fragment-typed dispatcher is injected first, then the presenter.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectHomePresenter(instance, homePresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Takes two root singletons: the preferences and the environment repository.
     */
    private HomePresenter homePresenter() {
      return new HomePresenter(appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());
    }
  }

  // Event-list subcomponent; it keeps only the root.
  private static final class EventListActivitySubcomponentImpl implements EventUIModule_EventListActivity.EventListActivitySubcomponent {
    private final EventListActivitySubcomponentImpl eventListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EventListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EventListActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(EventListActivity eventListActivity) {
      injectEventListActivity(eventListActivity);
    }

    private EventListActivity injectEventListActivity(EventListActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      EventListActivity_MembersInjector.injectEventListPresenter(instance, eventListPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Five root singletons, including TaskRepositoryImpl, whose factory was given the shared
     * workflow repository provider.
     */
    private EventListPresenter eventListPresenter() {
      return new EventListPresenter(appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.taskRepositoryImplProvider.get(), appComponentImpl.providesTransformerProvider.get());
    }
  }

  // Factory for the evaluations fragment subcomponent.
  private static final class EvaluationsActivityFragmentSubcomponentFactory implements WorkflowsUIModule_EvaluationsActivityFragment.EvaluationsActivityFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EvaluationsActivityFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkflowsUIModule_EvaluationsActivityFragment.EvaluationsActivityFragmentSubcomponent create(
        EvaluationsActivityFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EvaluationsActivityFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Evaluations fragment subcomponent; only the root is kept.
  private static final class EvaluationsActivityFragmentSubcomponentImpl implements WorkflowsUIModule_EvaluationsActivityFragment.EvaluationsActivityFragmentSubcomponent {
    private final EvaluationsActivityFragmentSubcomponentImpl evaluationsActivityFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EvaluationsActivityFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EvaluationsActivityFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(EvaluationsActivityFragment evaluationsActivityFragment) {
      injectEvaluationsActivityFragment(evaluationsActivityFragment);
    }

    private EvaluationsActivityFragment injectEvaluationsActivityFragment(
        EvaluationsActivityFragment instance) {
      EvaluationsActivityFragment_MembersInjector.injectEvaluationsActivityPresenter(instance, evaluationsActivityPresenter());
      return instance;
    }

    /**
     * Five root singletons. The workflow repository comes from the same scoped provider that
     * TaskRepositoryImpl's factory was given.
     */
    private EvaluationsActivityPresenter evaluationsActivityPresenter() {
      return new EvaluationsActivityPresenter(appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.workflowRepositoryImplProvider.get());
    }
  }

  // Factory for the evaluations activity subcomponent.
  private static final class EvaluationsActivitySubcomponentFactory implements WorkflowsUIModule_EvaluationActivity.EvaluationsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EvaluationsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkflowsUIModule_EvaluationActivity.EvaluationsActivitySubcomponent create(
        EvaluationsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EvaluationsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Evaluations activity subcomponent; only the root is kept.
  private static final class EvaluationsActivitySubcomponentImpl implements WorkflowsUIModule_EvaluationActivity.EvaluationsActivitySubcomponent {
    private final EvaluationsActivitySubcomponentImpl evaluationsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EvaluationsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EvaluationsActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(EvaluationsActivity evaluationsActivity) {
      injectEvaluationsActivity(evaluationsActivity);
    }

    /**
     * BaseActivity path. Its Fragment-typed dispatcher can reach any class in the root map,
     * including EvaluationsActivityFragment.
     */
    private EvaluationsActivity injectEvaluationsActivity(EvaluationsActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      EvaluationsActivity_MembersInjector.injectEvaluationsPresenter(instance, evaluationsPresenter());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Same five dependencies as the fragment's presenter, but in a different order: the
     * transformer comes before the environment repository here.
     */
    private EvaluationsPresenter evaluationsPresenter() {
      return new EvaluationsPresenter(appComponentImpl.provideAnalyticsProvider.get(), appComponentImpl.provideUserPreferencesProvider.get(), appComponentImpl.providesTransformerProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.workflowRepositoryImplProvider.get());
    }
  }

  // Root component. Provider fields are non-final because initialize assigns them after the
  // constructor has stored the two modules. Every subcomponent reads these fields directly, so
  // they form the shared state of the whole graph.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept for activityNetworkStateMonitor(), which runs at injection time, after initialize has
     * finished.
     */
    private final NetworkMonitorModule networkMonitorModule;

    /**
     * Kept for the splash subcomponent's RootBeer, which needs the application Context outside the
     * provider wiring.
     */
    private final AppModule appModule;

    /**
     * Self-reference used inside the anonymous providers in initialize, where this would refer to
     * the provider rather than to the component.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<DaoManager> providesDaoManagerProvider;

    private Provider<WorkflowRepositoryImpl> workflowRepositoryImplProvider;

    /**
     * Unscoped: each get() asks NetworkModule for an ApolloClient again, built over the one shared
     * OkHttpClient.
     */
    private Provider<ApolloClient> getApolloRestClientProvider;

    private Provider<OkHttpClient> getClientProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<UserPreferences> provideUserPreferencesProvider;

    /**
     * Unscoped wrapper around AppModule; each get() calls the module again.
     */
    private Provider<Context> getAppProvider;

    private Provider<FingerprintInterface> getFingerprintInterfaceProvider;

    private Provider<StringLoader> getStringLoaderProvider;

    private Provider<FeatureFlagManager> provideFeatureFlagManagerProvider;

    private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

    /**
     * Unscoped; each get() asks NetworkMonitorModule for the network-status stream again.
     */
    private Provider<Observable<NetworkStatusReceiver.NetworkStatus>> observableNetworkChangesProvider;

    private Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

    private Provider<LoginTaskRepository> loginTaskRepositoryProvider;

    private Provider<RxTransformer> providesTransformerProvider;

    /**
     * Subcomponent-factory providers. Each get() returns a brand-new factory, and that factory
     * holds nothing but the root reference; the 19-entry screen map is built from these fields.
     */
    private Provider<LoginUIModule_SplashScreen.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_DomainLogin.DomainLoginActivitySubcomponent.Factory> domainLoginActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_ForgotPassword.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_DomainList.DomainListActivitySubcomponent.Factory> domainListActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_Login.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_AdminLogin.AdminLoginActivitySubcomponent.Factory> adminLoginActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_AdminMultiSSOPartOne.MultiSSOPart1ActivitySubcomponent.Factory> multiSSOPart1ActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_AdminMultiSSOPartTwo.MultiSSOPart2ActivitySubcomponent.Factory> multiSSOPart2ActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_AdminMultiSSOPartThree.MultiSSOPart3ActivitySubcomponent.Factory> multiSSOPart3ActivitySubcomponentFactoryProvider;

    private Provider<LoginUIModule_FingerprintLoginFragment.FingerprintLoginDialogFragmentSubcomponent.Factory> fingerprintLoginDialogFragmentSubcomponentFactoryProvider;

    private Provider<LoginUIModule_FingerprintSaveDialogFragment.FingerprintSaveDialogFragmentSubcomponent.Factory> fingerprintSaveDialogFragmentSubcomponentFactoryProvider;

    private Provider<HomeUIModule_Home.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

    private Provider<SettingsUIModule_Settings.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<EventUIModule_EventListActivity.EventListActivitySubcomponent.Factory> eventListActivitySubcomponentFactoryProvider;

    private Provider<EventUIModule_EventDetailsActivity.EventDetailsActivitySubcomponent.Factory> eventDetailsActivitySubcomponentFactoryProvider;

    private Provider<EventUIModule_ProvidesCandidateSearchActivity.CandidateSearchActivitySubcomponent.Factory> candidateSearchActivitySubcomponentFactoryProvider;

    private Provider<EventUIModule_KioskPanelActivity.KioskPanelFragmentSubcomponent.Factory> kioskPanelFragmentSubcomponentFactoryProvider;

    private Provider<WorkflowsUIModule_EvaluationActivity.EvaluationsActivitySubcomponent.Factory> evaluationsActivitySubcomponentFactoryProvider;

    private Provider<WorkflowsUIModule_EvaluationsActivityFragment.EvaluationsActivityFragmentSubcomponent.Factory> evaluationsActivityFragmentSubcomponentFactoryProvider;

    /**
     * Stores the two modules needed later, then wires every provider. The other four modules are
     * used only inside initialize and are not kept.
     */
    private AppComponentImpl(ModelsModule modelsModuleParam,
        PresenterModule presenterModuleParam, NetworkMonitorModule networkMonitorModuleParam,
        RxModule rxModuleParam, AppModule appModuleParam, NetworkModule networkModuleParam) {
      this.networkMonitorModule = networkMonitorModuleParam;
      this.appModule = appModuleParam;

      initialize(modelsModuleParam, presenterModuleParam, networkMonitorModuleParam, rxModuleParam, appModuleParam, networkModuleParam);

    }

    /**
     * Entry point for the Application object; it receives the activity dispatcher and the network
     * monitor.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Entry point for PresenterWrapper objects, which receive lazy handles.
     */
    @Override
    public void inject(PresenterWrapper presenterWrapper) {
      injectPresenterWrapper(presenterWrapper);
    }

    /**
     * Entry point for UseCaseWrapper objects.
     */
    @Override
    public void inject(UseCaseWrapper useCaseWrapper) {
      injectUseCaseWrapper(useCaseWrapper);
    }

    /**
     * Each call builds a new dispatcher and asks the module for a monitor. The analytics singleton
     * is created here if nothing has requested it yet.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectDispatchingActivityInjector(instance, dispatchingAndroidInjectorOfActivity());
      App_MembersInjector.injectNetworkMonitor(instance, activityNetworkStateMonitor());
      return instance;
    }

    /**
     * The module builds the monitor from this component's stored NetworkMonitorModule and the
     * shared Analytics.
     */
    private ActivityNetworkStateMonitor activityNetworkStateMonitor() {
      return NetworkMonitorModule_ActivityListenerFactory.activityListener(this.networkMonitorModule, provideAnalyticsProvider.get());
    }

    /**
     * Nine dependencies arrive as DoubleCheck.lazy handles, so none is created until the wrapper
     * first calls get(). Because the underlying providers are scoped, that first get() still
     * returns the app-wide instance. Analytics is the exception: it is fetched eagerly with get().
     */
    private PresenterWrapper injectPresenterWrapper(PresenterWrapper instance) {
      PresenterWrapper_MembersInjector.injectUserPreferences(instance, DoubleCheck.lazy(provideUserPreferencesProvider));
      PresenterWrapper_MembersInjector.injectFingerprintInterface(instance, DoubleCheck.lazy(getFingerprintInterfaceProvider));
      PresenterWrapper_MembersInjector.injectDaoManager(instance, DoubleCheck.lazy(providesDaoManagerProvider));
      PresenterWrapper_MembersInjector.injectStringLoader(instance, DoubleCheck.lazy(getStringLoaderProvider));
      PresenterWrapper_MembersInjector.injectFeatureFlagManager(instance, DoubleCheck.lazy(provideFeatureFlagManagerProvider));
      PresenterWrapper_MembersInjector.injectTaskManager(instance, DoubleCheck.lazy(taskRepositoryImplProvider));
      PresenterWrapper_MembersInjector.injectEnvironmentRepository(instance, DoubleCheck.lazy(appEnvironmentRepositoryProvider));
      PresenterWrapper_MembersInjector.injectAuthRepository(instance, DoubleCheck.lazy(loginTaskRepositoryProvider));
      PresenterWrapper_MembersInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryImplProvider));
      PresenterWrapper_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Three lazy handles, for the DAO, the task repository and the user repository; this injection
     * itself constructs none of them.
     */
    private UseCaseWrapper injectUseCaseWrapper(UseCaseWrapper instance) {
      UseCaseWrapper_MembersInjector.injectDaoManager(instance, DoubleCheck.lazy(providesDaoManagerProvider));
      UseCaseWrapper_MembersInjector.injectTaskManager(instance, DoubleCheck.lazy(taskRepositoryImplProvider));
      UseCaseWrapper_MembersInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryImplProvider));
      return instance;
    }

    /**
     * Activity-typed dispatcher over the same root map used by every subcomponent's dispatcher.
     */
    private DispatchingAndroidInjector<Activity> dispatchingAndroidInjectorOfActivity() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Screen registry mapping each injectable activity or fragment class to the provider of its
     * subcomponent factory. A new map is built on every call, but the provider values are the
     * fields assigned in initialize.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The map has 19 entries, and the builder is presized to 19, so adding a screen means a new
      // put here and a larger size hint. The dispatcher looks entries up by the injected object's
      // own class, so a subclass of a listed screen has no entry of its own. The raw Provider
      // casts let each typed factory provider sit under the wildcard value type.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(19).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(DomainLoginActivity.class, (Provider) domainLoginActivitySubcomponentFactoryProvider).put(DomainListActivity.class, (Provider) domainListActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(AdminLoginActivity.class, (Provider) adminLoginActivitySubcomponentFactoryProvider).put(MultiSSOPart1Activity.class, (Provider) multiSSOPart1ActivitySubcomponentFactoryProvider).put(MultiSSOPart2Activity.class, (Provider) multiSSOPart2ActivitySubcomponentFactoryProvider).put(MultiSSOPart3Activity.class, (Provider) multiSSOPart3ActivitySubcomponentFactoryProvider).put(FingerprintLoginDialogFragment.class, (Provider) fingerprintLoginDialogFragmentSubcomponentFactoryProvider).put(FingerprintSaveDialogFragment.class, (Provider) fingerprintSaveDialogFragmentSubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(EventListActivity.class, (Provider) eventListActivitySubcomponentFactoryProvider).put(EventDetailsActivity.class, (Provider) eventDetailsActivitySubcomponentFactoryProvider).put(CandidateSearchActivity.class, (Provider) candidateSearchActivitySubcomponentFactoryProvider).put(KioskPanelFragment.class, (Provider) kioskPanelFragmentSubcomponentFactoryProvider).put(EvaluationsActivity.class, (Provider) evaluationsActivitySubcomponentFactoryProvider).put(EvaluationsActivityFragment.class, (Provider) evaluationsActivityFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Wires every provider. The 19 subcomponent-factory providers come first. The app-wide
     * services follow in dependency order, since each factory stores the provider references it is
     * given at create time.
     */
    private void initialize(final ModelsModule modelsModuleParam,
        final PresenterModule presenterModuleParam,
        final NetworkMonitorModule networkMonitorModuleParam, final RxModule rxModuleParam,
        final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      // Anonymous provider whose get() creates a new SplashActivitySubcomponentFactory bound to
      // this root. The 18 blocks that follow do the same for their own screens.
      this.splashActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_SplashScreen.SplashActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_SplashScreen.SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.domainLoginActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_DomainLogin.DomainLoginActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_DomainLogin.DomainLoginActivitySubcomponent.Factory get() {
          return new DomainLoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.forgotPasswordActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_ForgotPassword.ForgotPasswordActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_ForgotPassword.ForgotPasswordActivitySubcomponent.Factory get() {
          return new ForgotPasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.domainListActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_DomainList.DomainListActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_DomainList.DomainListActivitySubcomponent.Factory get() {
          return new DomainListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_Login.LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_Login.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.adminLoginActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_AdminLogin.AdminLoginActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_AdminLogin.AdminLoginActivitySubcomponent.Factory get() {
          return new AdminLoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.multiSSOPart1ActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_AdminMultiSSOPartOne.MultiSSOPart1ActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_AdminMultiSSOPartOne.MultiSSOPart1ActivitySubcomponent.Factory get() {
          return new MultiSSOPart1ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.multiSSOPart2ActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_AdminMultiSSOPartTwo.MultiSSOPart2ActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_AdminMultiSSOPartTwo.MultiSSOPart2ActivitySubcomponent.Factory get() {
          return new MultiSSOPart2ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.multiSSOPart3ActivitySubcomponentFactoryProvider = new Provider<LoginUIModule_AdminMultiSSOPartThree.MultiSSOPart3ActivitySubcomponent.Factory>() {
        @Override
        public LoginUIModule_AdminMultiSSOPartThree.MultiSSOPart3ActivitySubcomponent.Factory get() {
          return new MultiSSOPart3ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.fingerprintLoginDialogFragmentSubcomponentFactoryProvider = new Provider<LoginUIModule_FingerprintLoginFragment.FingerprintLoginDialogFragmentSubcomponent.Factory>() {
        @Override
        public LoginUIModule_FingerprintLoginFragment.FingerprintLoginDialogFragmentSubcomponent.Factory get() {
          return new FingerprintLoginDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.fingerprintSaveDialogFragmentSubcomponentFactoryProvider = new Provider<LoginUIModule_FingerprintSaveDialogFragment.FingerprintSaveDialogFragmentSubcomponent.Factory>() {
        @Override
        public LoginUIModule_FingerprintSaveDialogFragment.FingerprintSaveDialogFragmentSubcomponent.Factory get() {
          return new FingerprintSaveDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.homeActivitySubcomponentFactoryProvider = new Provider<HomeUIModule_Home.HomeActivitySubcomponent.Factory>() {
        @Override
        public HomeUIModule_Home.HomeActivitySubcomponent.Factory get() {
          return new HomeActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<SettingsUIModule_Settings.SettingsActivitySubcomponent.Factory>() {
        @Override
        public SettingsUIModule_Settings.SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.eventListActivitySubcomponentFactoryProvider = new Provider<EventUIModule_EventListActivity.EventListActivitySubcomponent.Factory>() {
        @Override
        public EventUIModule_EventListActivity.EventListActivitySubcomponent.Factory get() {
          return new EventListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.eventDetailsActivitySubcomponentFactoryProvider = new Provider<EventUIModule_EventDetailsActivity.EventDetailsActivitySubcomponent.Factory>() {
        @Override
        public EventUIModule_EventDetailsActivity.EventDetailsActivitySubcomponent.Factory get() {
          return new EventDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.candidateSearchActivitySubcomponentFactoryProvider = new Provider<EventUIModule_ProvidesCandidateSearchActivity.CandidateSearchActivitySubcomponent.Factory>() {
        @Override
        public EventUIModule_ProvidesCandidateSearchActivity.CandidateSearchActivitySubcomponent.Factory get() {
          return new CandidateSearchActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.kioskPanelFragmentSubcomponentFactoryProvider = new Provider<EventUIModule_KioskPanelActivity.KioskPanelFragmentSubcomponent.Factory>() {
        @Override
        public EventUIModule_KioskPanelActivity.KioskPanelFragmentSubcomponent.Factory get() {
          return new KioskPanelFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.evaluationsActivitySubcomponentFactoryProvider = new Provider<WorkflowsUIModule_EvaluationActivity.EvaluationsActivitySubcomponent.Factory>() {
        @Override
        public WorkflowsUIModule_EvaluationActivity.EvaluationsActivitySubcomponent.Factory get() {
          return new EvaluationsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.evaluationsActivityFragmentSubcomponentFactoryProvider = new Provider<WorkflowsUIModule_EvaluationsActivityFragment.EvaluationsActivityFragmentSubcomponent.Factory>() {
        @Override
        public WorkflowsUIModule_EvaluationsActivityFragment.EvaluationsActivityFragmentSubcomponent.Factory get() {
          return new EvaluationsActivityFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // From here down, order matters: a provider passed as an argument must already be assigned,
      // or the factory would capture null. DoubleCheck.provider turns the wrapped value into a
      // singleton created thread-safely on the first get().
      this.provideAnalyticsProvider = DoubleCheck.provider(PresenterModule_ProvideAnalyticsFactory.create(presenterModuleParam));
      // The DaoManager singleton comes from the builder's required ModelsModule.
      this.providesDaoManagerProvider = DoubleCheck.provider(ModelsModule_ProvidesDaoManagerFactory.create(modelsModuleParam));
      // Assigned before taskRepositoryImplProvider, which takes it as its only input.
      this.workflowRepositoryImplProvider = DoubleCheck.provider(WorkflowRepositoryImpl_Factory.create());
      // The client is scoped, so every ApolloClient produced below shares one OkHttpClient.
      this.getClientProvider = DoubleCheck.provider(NetworkModule_GetClientFactory.create(networkModuleParam));
      // Not wrapped in DoubleCheck, so each get() asks the module for an ApolloClient again.
      this.getApolloRestClientProvider = NetworkModule_GetApolloRestClientFactory.create(networkModuleParam, getClientProvider);
      // TaskRepositoryImpl singleton built over the workflow repository provider assigned two
      // lines up.
      this.taskRepositoryImplProvider = DoubleCheck.provider(TaskRepositoryImpl_Factory.create((Provider) workflowRepositoryImplProvider));
      // UserRepositoryImpl singleton over the unscoped Apollo provider.
      this.userRepositoryImplProvider = DoubleCheck.provider(UserRepositoryImpl_Factory.create(getApolloRestClientProvider));
      // UserPreferences singleton from ModelsModule; most presenters above receive this same
      // instance.
      this.provideUserPreferencesProvider = DoubleCheck.provider(ModelsModule_ProvideUserPreferencesFactory.create(modelsModuleParam));
      // Application Context from the required AppModule. The next three singletons and the
      // environment repository depend on it, so it must be assigned before them.
      this.getAppProvider = AppModule_GetAppFactory.create(appModuleParam);
      // The fingerprint, string-loader and feature-flag singletons on this and the next two lines
      // each take the Context provider above.
      this.getFingerprintInterfaceProvider = DoubleCheck.provider(PresenterModule_GetFingerprintInterfaceFactory.create(presenterModuleParam, getAppProvider));
      this.getStringLoaderProvider = DoubleCheck.provider(PresenterModule_GetStringLoaderFactory.create(presenterModuleParam, getAppProvider));
      this.provideFeatureFlagManagerProvider = DoubleCheck.provider(PresenterModule_ProvideFeatureFlagManagerFactory.create(presenterModuleParam, getAppProvider));
      // Unscoped network-status stream provider, assigned before the repository that consumes it.
      this.observableNetworkChangesProvider = NetworkMonitorModule_ObservableNetworkChangesFactory.create(networkMonitorModuleParam);
      // AppEnvironmentRepository singleton combining the Context and network-status providers;
      // most subcomponents pull this instance.
      this.appEnvironmentRepositoryProvider = DoubleCheck.provider(AppEnvironmentRepository_Factory.create(getAppProvider, observableNetworkChangesProvider));
      // Login task repository singleton with no inputs.
      this.loginTaskRepositoryProvider = DoubleCheck.provider(LoginTaskRepository_Factory.create());
      // Shared RxTransformer singleton from RxModule. It is assigned last, but nothing in
      // initialize takes it as input, so its position here carries no dependency.
      this.providesTransformerProvider = DoubleCheck.provider(RxModule_ProvidesTransformerFactory.create(rxModuleParam));
    }
  }
}
