/*
 * Declares injection entry points for six view-level types plus a Builder that must receive the
 * application Context through appContext before build is called.
 */
package co.mimelix.yellorecruiter;

import android.content.Context;

import co.mimelix.yellorecruiter.models.widgets.EventsWidget;
import co.mimelix.yellorecruiter.users.documents.addresume.ResumePreviewView;
import co.mimelix.yellorecruiter.users.overview.views.LatestEvaluationView;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.EmptyImageView;
import co.mimelix.yellorecruiter.views.ScheduleItemDetailsBannerView;

public interface ViewComponent {
    /**
     * Overloads are chosen by the argument's static type, so a subclass instance goes to the most
     * specific overload its declared type matches.
     */
    void inject(LatestEvaluationView view);
    void inject(BrandedToolbar brandedToolbar);
    void inject(EmptyImageView emptyImageView);
    void inject(ResumePreviewView resumePreview);
    void inject(EventsWidget.EventsWidgetAdapter eventsWidgetAdapter);
    void inject(ScheduleItemDetailsBannerView scheduleItemDetailsBannerView);

    interface Builder {
        ViewComponent build();
        Builder appContext(Context context);
    }
}
