/*
 * Dagger component that injects an ImageLoader into the app's custom views. The builder requires a
 * non-null application context, and build wraps it with a new CustomViewModule in a
 * ViewComponentImpl. Each inject method writes the loader through the view's own generated members
 * injector. App builds one component lazily, so the module and context are shared across views
 * while the loader is made per injection.
 */
package co.mimelix.yellorecruiter;

import android.content.Context;

import co.mimelix.yellorecruiter.models.widgets.EventsWidget;
import co.mimelix.yellorecruiter.models.widgets.EventsWidget_EventsWidgetAdapter_MembersInjector;
import co.mimelix.yellorecruiter.users.documents.addresume.ResumePreviewView;
import co.mimelix.yellorecruiter.users.documents.addresume.ResumePreviewView_MembersInjector;
import co.mimelix.yellorecruiter.users.overview.views.LatestEvaluationView;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.BrandedToolbar_MembersInjector;
import co.mimelix.yellorecruiter.views.CustomViewModule;
import co.mimelix.yellorecruiter.views.CustomViewModule_ProvideImageLoaderFactory;
import co.mimelix.yellorecruiter.views.EmptyImageView;
import co.mimelix.yellorecruiter.views.EmptyImageView_MembersInjector;
import co.mimelix.yellorecruiter.views.ScheduleItemDetailsBannerView;
import co.mimelix.yellorecruiter.views.ScheduleItemDetailsBannerView_MembersInjector;

import com.pridenor.rc2module.utils.ImageLoader;

import dagger.internal.Preconditions;

/**
 * Dagger component for the custom views: each injection gets an ImageLoader built by
 * CustomViewModule from the application context handed to the builder.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerViewComponent {
  // Private, so components are made only through builder().
  private DaggerViewComponent() {
  }

  public static ViewComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ViewComponent.Builder {
    private Context appContext;

    @Override
    public Builder appContext(Context context) {
      // A null context fails here with NullPointerException, so the check in build only catches a
      // builder whose appContext was never called.
      this.appContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Throws IllegalStateException naming Context when appContext was not set.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      return new ViewComponentImpl(new CustomViewModule(), appContext);
    }
  }

  private static final class ViewComponentImpl implements ViewComponent {
    private final Context appContext;

    private final CustomViewModule customViewModule;

    private final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(CustomViewModule customViewModuleParam, Context appContextParam) {
      this.customViewModule = customViewModuleParam;
      this.appContext = appContextParam;
    }

    private ImageLoader imageLoader() {
      // The binding has no scope, so every call asks the module's provider method again and each
      // injected view may get a distinct ImageLoader.
      return CustomViewModule_ProvideImageLoaderFactory.provideImageLoader(customViewModule, appContext);
    }

    /**
     * Nothing is written into LatestEvaluationView, because the component binds no members for it
     * and calling inject leaves the view unchanged.
     */
    @Override
    public void inject(LatestEvaluationView view) {
    }

    @Override
    public void inject(BrandedToolbar brandedToolbar) {
      injectBrandedToolbar(brandedToolbar);
    }

    @Override
    public void inject(EmptyImageView emptyImageView) {
      injectEmptyImageView(emptyImageView);
    }

    @Override
    public void inject(ResumePreviewView resumePreview) {
      injectResumePreviewView(resumePreview);
    }

    @Override
    public void inject(EventsWidget.EventsWidgetAdapter eventsWidgetAdapter) {
      injectEventsWidgetAdapter(eventsWidgetAdapter);
    }

    @Override
    public void inject(ScheduleItemDetailsBannerView scheduleItemDetailsBannerView) {
      injectScheduleItemDetailsBannerView(scheduleItemDetailsBannerView);
    }

    private BrandedToolbar injectBrandedToolbar(BrandedToolbar instance) {
      // The field is set through the view's generated injector. The view must be injected before
      // it first reads the field, or it finds it unset.
      BrandedToolbar_MembersInjector.injectImageLoader(instance, imageLoader());
      return instance;
    }

    private EmptyImageView injectEmptyImageView(EmptyImageView instance) {
      EmptyImageView_MembersInjector.injectImageLoader(instance, imageLoader());
      return instance;
    }

    private ResumePreviewView injectResumePreviewView(ResumePreviewView instance) {
      ResumePreviewView_MembersInjector.injectImageLoader(instance, imageLoader());
      return instance;
    }

    private EventsWidget.EventsWidgetAdapter injectEventsWidgetAdapter(
        EventsWidget.EventsWidgetAdapter instance) {
      // EventsWidgetAdapter is nested in EventsWidget, so its injector's name joins both class
      // names.
      EventsWidget_EventsWidgetAdapter_MembersInjector.injectImageLoader(instance, imageLoader());
      return instance;
    }

    private ScheduleItemDetailsBannerView injectScheduleItemDetailsBannerView(
        ScheduleItemDetailsBannerView instance) {
      ScheduleItemDetailsBannerView_MembersInjector.injectImageLoader(instance, imageLoader());
      return instance;
    }
  }
}
