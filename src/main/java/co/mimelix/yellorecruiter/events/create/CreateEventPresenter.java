/*
 * Runs the create-event flow for CreateEventView. A new view state starts one Rx chain: event
 * types, then time zones, then form, field and answer downloads, each step waiting on the previous
 * one. Intermediate lists are stored in fields, and the final true triggers step 1.
 * currentPageNumber decides what a primary click submits, and step 2 is reached only with a
 * non-null submission while online.
 */
package co.mimelix.yellorecruiter.events.create;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.events.usecases.LoadEventTimeZonesUseCase;
import co.mimelix.yellorecruiter.events.usecases.LoadEventTypesUseCase;
import co.mimelix.yellorecruiter.models.NewEvent;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.models.RC2EventType;
import com.pridenor.rc2module.models.RC2TimeZone;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class CreateEventPresenter extends RxPresenter<CreateEventView, Boolean> {
    protected List<RC2EventType> eventTypes;
    protected List<RC2TimeZone> timeZones;

    /**
     * 1 is the information step and 2 the details step; submitForm does nothing for any other
     * value.
     */
    protected int currentPageNumber = 1;
    protected NewEvent newEvent;
    private final String defaultEventDate;

    CreateEventPresenter(String defaultEventDate) {
        super();
        this.defaultEventDate = defaultEventDate;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        loadFormData();
    }

    public void loadFormData() {
        getViewState().showLoading();
        // Observable.just(true) gives the Completable chain one value to emit, and a failure in
        // any step skips it and reaches onError instead.
        observable = LoadEventTypesUseCase.getInstance().execute()
                .flatMap(this::onEventTypesReceived)
                .flatMapCompletable(this::onTimeZonesReceived)
                .andThen(getTaskManager().downloadAllFields("events", false, true, false))
                .andThen(getTaskManager().downloadFieldAnswers("events", false))
                .andThen(Observable.just(true));
        subscribe();
    }

    /**
     * Event types are stored before the time zone request starts, so both lists are set when
     * onNext shows step 1.
     */
    private Single<List<RC2TimeZone>> onEventTypesReceived(List<RC2EventType> eventTypes) {
        this.eventTypes = eventTypes;
        return LoadEventTimeZonesUseCase.getInstance().execute();
    }

    private Completable onTimeZonesReceived(List<RC2TimeZone> timeZones) {
        this.timeZones = timeZones;
        return getTaskManager().downloadAllForms("evaluation", false, false);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        getViewState().showLoadingError();
    }

    @Override
    protected void onNext(Boolean result) {
        // The emitted value is ignored; any completed load opens step 1.
        goToPage(1);
    }

    public void goToPage(int pageNumber) {
        currentPageNumber = pageNumber;
        getViewState().setupSubtitle(pageNumber);
        if (pageNumber == 1) {
            getViewState().showEventInformation(eventTypes, timeZones, defaultEventDate);
        } else {
            getViewState().showEventDetails(newEvent);
        }
    }

    public void submitForm() {
        if (currentPageNumber == 1) {
            getViewState().submitEventInformation();
        } else  if (currentPageNumber == 2) {
            getViewState().submitEventDetails();
        }
    }

    public void eventInformationSubmitted(NewEvent newEvent) {
        // A null submission returns without a view call, so the activity's primary button stays
        // disabled.
        if (newEvent == null) return;

        // The connection check runs before newEvent is stored, so when offline the previous event
        // and page stay unchanged.
        if (!isConnectedToInternet()) {
//            offline mode
            getViewState().showOfflineContinueError();
            return;
        }
        this.newEvent = newEvent;
        goToPage(2);
    }

    public void onBackPressed(boolean isSaved) {
        if (!isSaved) {
            getViewState().showExitConfirmation();
        } else {
            getViewState().exit();
        }
    }

    public void bottomBarClicked(int buttonPosition) {
        // The secondary button is the go back button on page 2.
        if (buttonPosition == BottomBar.BUTTON_PRIMARY) {
            submitForm();
        } else if (buttonPosition == BottomBar.BUTTON_SECONDARY) {
            goToPage(1);
        }
    }
}
