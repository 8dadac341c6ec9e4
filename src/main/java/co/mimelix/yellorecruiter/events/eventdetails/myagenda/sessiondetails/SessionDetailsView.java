package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

/**
 * View for the session details screen
 */
@CreateViewState
public interface SessionDetailsView extends BaseView {
    /**
     * Sets the date text for the view
     *
     * @param date - Date of the session
     * @param startTime - Start time of the session
     * @param endTime - End time of the session
     */
    @StateStrategyType(KeepLastStrategy.class)
    void setDateText(String date, String startTime, String endTime);

    /**
     * Sets the location of a session
     *
     * @param location - location of the session
     */
    @StateStrategyType(KeepLastStrategy.class)
    void setLocationText(String location);

    /**
     * Sets the session description
     *
     * @param description - description of the session
     */
    @StateStrategyType(KeepLastStrategy.class)
    void setDescriptionText(String description);

    /**
     * Shows a list of the speakers
     *
     * @param speakerList - speaker list to set
     */
    @StateStrategyType(KeepLastStrategy.class)
    void showSpeakers(List<RC2User> speakerList);

    /**
     * Shows a list of the documents
     *
     * @param documentList - The documents attached to the session
     */
    @StateStrategyType(KeepLastStrategy.class)
    void showDocuments(List<RC2Document> documentList, RC2Event rc2Event);

    /**
     * Shows a document
     *
     * @param document - The document to show
     */
    @StateStrategyType(SkipStrategy.class)
    void showDocument(RC2Document document, RC2Event rc2Event, RC2Session session);

    /**
     * Sets the UI preview for the amount of candidates
     *
     * @param numAttachedCandidates - Number of candidate to show
     */
    @StateStrategyType(KeepLastStrategy.class)
    void showCandidatesPreview(int numAttachedCandidates);

    /**
     * Show an empty list of candidates on the UI
     */
    @StateStrategyType(KeepLastStrategy.class)
    void showEmptyCandidatesSection();

    /**
     * Show an empty list of staff
     */
    @StateStrategyType(KeepLastStrategy.class)
    void showEmptyStaffSection();

    /**
     * Shows the UI preview for the staff
     *
     * @param numAttachedStaff - number of staff to show
     */
    @StateStrategyType(KeepLastStrategy.class)
    void showStaffPreview(int numAttachedStaff);

    /**
     * Expands the session decsription
     */
    @StateStrategyType(SkipStrategy.class)
    void expandDescription();

    /**
     * Collapses the session desctription
     */
    @StateStrategyType(SkipStrategy.class)
    void collapseDescription();

    /**
     * Shows an error message for a throwable
     *
     * @param t - throwable to show
     */
    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable t);

    /**
     * Shows the Candidate/Staff Activity/Fragment with all the users attached to a Session
     *  @param event - Event connected to the session
     * @param session - RC2Session to pull users from
     * @param isStaff - Boolean to determine if Staff or Candidates should be pulled
     */
    @StateStrategyType(SkipStrategy.class)
    void showAllUsers(RC2Event event, RC2Session session, boolean isStaff);

    /**
     * Hides the description
     */
    @StateStrategyType(KeepLastStrategy.class)
    void hideDescription();

    /**
     * Sets up the banner from the session
     *
     * @param session - session used to create the banner image
     */
    @StateStrategyType(KeepLastStrategy.class)
    void setUpBanner(RC2Session session);

    /**
     * Show only display no documents on the UI
     */
    void showNoDocuments();

    /**
     * Displays an error for an offline document
     */
    @StateStrategyType(SkipStrategy.class)
    void showDocumentOfflineError();

    /**
     * Hides the expand button of the description
     */
    void hideExpandButton();

    /**
     * Send an email to the selected user
     *
     * @param user - RC2User that will get an email sent to them
     */
    @StateStrategyType(SkipStrategy.class)
    void sendEmailToUser(RC2User user, RC2Event event);
}
