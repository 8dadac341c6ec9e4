/*
 * Loads a session's speakers, documents and attendee counts, attaches them to the session, then
 * fills the details screen from it. setUpSessionDetails merges four database queries into one
 * stream that emits the enriched session only after every query has finished. onNext turns that
 * session into view calls for date, location, banner, description, speakers, documents and
 * attendee counts. The collapsed flag is state shared between toggleDescriptionClicked and the
 * view, and the remaining handlers forward user actions to the view with the stored event and
 * session.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.RC2DocumentDao;
import com.pridenor.rc2module.database.RC2SessionDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Observable;

class SessionDetailsPresenter extends RxPresenter<SessionDetailsView, RC2Session> {

    private RC2Event event;
    private RC2Session session;

    //State to tell if the description is collapsed
    boolean collapsed;
    /**
     * Fixed at construction; decides in onNext whether the view is asked to set up a banner.
     */
    private final boolean showBanner;

    SessionDetailsPresenter(RC2Event event, RC2Session session, boolean showBanner) {
        this.event = event;
        this.session = session;
        // The description begins collapsed, so the first toggle expands it.
        collapsed = true;
        this.showBanner = showBanner;
    }

    @Override
    public void onNewViewStateInstance() {
        setUpSessionDetails();
        getAnalytics().trackAction(Analytics.SCREEN.MY_AGENDA_SESSION);
    }

    /**
     * Each inner source maps its emissions to true so the four can be merged into one stream.
     * toList then waits for all of them to complete, and map replaces the collected flags with the
     * session, which by then carries speakers, documents and both slot counts. An error from any
     * query ends the merged stream instead.
     */
    void setUpSessionDetails() {
        RC2SessionDao sessionDao = (RC2SessionDao)getDaoManager().getDao("sessions");
        RC2UserDao userDao = (RC2UserDao)getDaoManager().getDao("users");
        RC2DocumentDao documentDao = (RC2DocumentDao)getDaoManager().getDao("documents");

        // The two counts are Singles, so flatMapObservable turns each into a one-item Observable
        // before merging.
        observable = userDao.loadSpeakersForSession(session.getOccurrenceId())
                .doOnNext(session::setSpeakers)
                .map(list -> true)
                .mergeWith(documentDao.loadDocumentsForSession(session.getOccurrenceId())
                        .doOnNext(session::setDocuments)
                        .map(list -> true))
                .mergeWith(sessionDao.countAttendeesInSession(session, "candidate")
                        .doOnSuccess(session::setFilledCandidateSlots)
                        .flatMapObservable(integer -> Observable.just(true)))
                .mergeWith(sessionDao.countAttendeesInSession(session, "admin")
                        .doOnSuccess(session::setFilledStaffSlots)
                        .flatMapObservable(integer -> Observable.just(true)))
                .toList()
                .toObservable()
                .map(list -> session);

        // The chain is stored in the inherited observable field before subscribe() is called.
        subscribe();
    }

    void toggleDescriptionClicked() {
        if (collapsed) {
            getViewState().expandDescription();
        } else {
            getViewState().collapseDescription();
        }
        // Flipped after the view call, so the branch above reads the state before this click: true
        // means the description is collapsed now and gets expanded.
        collapsed = !collapsed;
    }

    /**
     * Opening a document needs a connection; offline the view shows an error and nothing is
     * opened.
     */
    void documentSelected(RC2Document document) {
        //If there's no internet connection show an offline error instead
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showDocumentOfflineError();
            return;
        }
        getViewState().showDocument(document, event, session);
    }

    @Override
    protected void onNext(RC2Session session) {
        // Keeps the emitted session so later click handlers pass the enriched instance to the
        // view.
        this.session = session;
        // The pattern gives the abbreviated weekday, abbreviated month and day of month, while
        // start and end times come preformatted from the session.
        String dateTime = session.getDateObject().toString("EEE, MMM d");
        getViewState().setDateText(dateTime, session.getStartTimeFormattedString(), session.getEndTimeFormattedString());
        getViewState().setLocationText(session.getLocation());

        if (showBanner) {
            getViewState().setUpBanner(session);
        }

        //========== Session Description ==========//
        if (TextUtils.isEmpty(session.getDescription())) {
            getViewState().hideDescription();
        } else {
            getViewState().setDescriptionText(session.getDescription());
        }

        //========== Speakers ==========//
        if (session.getNumSpeakers() > 0) {
            // With no speakers nothing is called, so the view keeps its initial speaker section.
            getViewState().showSpeakers(session.getSpeakers());
        }

        //========== Documents ==========//
        if (session.getNumDocuments() > 0) {
            getViewState().showDocuments(session.getDocuments(), event);
        } else {
            getViewState().showNoDocuments();
        }

        //========== Attendees ==========//
        if (session.getFilledCandidateSlots() > 0) {
            // A count of zero selects the empty section instead of the preview.
            getViewState().showCandidatesPreview(session.getFilledCandidateSlots());
        } else {
            getViewState().showEmptyCandidatesSection();
        }
        if (session.getFilledStaffSlots() > 0) {
            getViewState().showStaffPreview(session.getFilledStaffSlots());
        } else {
            getViewState().showEmptyStaffSection();
        }
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        // The view shows the error after the base class handling has run.
        getViewState().showError(e);
    }

    /**
     * The boolean tells the attendee list to show candidates (false) or staff (true).
     */
    public void showAllCandidatesClicked() {
        getViewState().showAllUsers(event, session, false);
    }

    public void showAllStaffClicked() {
        getViewState().showAllUsers(event, session, true);
    }

    public void ellipsisCountChanged(int ellipsizedTextCount) {
        // Zero ellipsized characters means the full description fits, so the expand button is
        // hidden; any other count leaves the button as it is.
        if (ellipsizedTextCount == 0) {
            getViewState().hideExpandButton();
        }
    }

    public void emailUserClicked(RC2User user) {
        getViewState().sendEmailToUser(user, event);
    }
}
