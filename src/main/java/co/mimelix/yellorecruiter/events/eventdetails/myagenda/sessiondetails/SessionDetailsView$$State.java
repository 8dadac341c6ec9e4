/*
 * Keeps a record of the calls a presenter makes on SessionDetailsView so they reach the views
 * attached right now and can be replayed onto views that attach later. Each view method wraps its
 * arguments in a small command object and passes it to viewCommands.beforeApply. Then, only when
 * mViews holds at least one view, it adds the command to each view's current state, calls the real
 * view method, and finishes with afterApply. restoreState hands the recorded commands back through
 * viewCommands.reapply, and each command's apply calls the view and records itself in that view's
 * current state. Where the interface annotates a method with a strategy, the command built for it
 * passes the same strategy class to its base constructor.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

/**
 * View state for {@link SessionDetailsView}, records and replays view commands
 */
public class SessionDetailsView$$State extends MvpViewState<SessionDetailsView> implements SessionDetailsView {
    /**
     * Command queue shared by every view method and by restoreState. Commands enter it through
     * beforeApply whether or not a view is attached, while afterApply runs only after at least one
     * attached view has been called.
     */
    private ViewCommands<SessionDetailsView> viewCommands = new ViewCommands<>();

    /**
     * Receives a view together with the set of commands that view already holds, and delegates the
     * whole replay to viewCommands.
     */
    @Override
    public void restoreState(SessionDetailsView view, Set<ViewCommand<SessionDetailsView>> currentState) {
        // Nothing has been recorded yet, so the view is left as it is and reapply is never
        // reached.
        if (viewCommands.isEmpty()) {
            return;
        }
        // The view's current-state set is passed through unchanged. Commands replayed through
        // apply call the view method first and then record themselves with getCurrentState(view).
        viewCommands.reapply(view, currentState);
    }

    /**
     * Sets the date text for the view
     *
     * @param date - Date of the session
     * @param startTime - Start time of the session
     * @param endTime - End time of the session
     */
    @Override
    public void setDateText(String date, String startTime, String endTime) {
        // The command captures all three strings before any view is touched, so live views and any
        // later replay get the same values. None of the strings is checked for null or emptiness
        // here.
        SetDateTextCommand setDateTextCommand = new SetDateTextCommand(date, startTime, endTime);
        // beforeApply runs first and unconditionally, so the call is recorded even when no view is
        // attached at this moment.
        viewCommands.beforeApply(setDateTextCommand);

        // Reads the inherited mViews once into a local, so the null check and the loop below work
        // on the same set reference.
        Set<SessionDetailsView> views = this.mViews;
        // If mViews is null or empty, the method ends after beforeApply: no view is called and
        // afterApply is skipped.
        if (views != null && !views.isEmpty()) {
            // With two attached views, the loop puts the one command object into both views'
            // current state and calls setDateText on each. afterApply then runs once.
            for (SessionDetailsView newView : views) {
                // The command is added to the current state before the real call, so the view is
                // already marked as holding it while setDateText runs.
                getCurrentState(newView).add(setDateTextCommand);
                newView.setDateText(date, startTime, endTime);
            }
            // Runs once per dispatch, after every attached view has received the call.
            viewCommands.afterApply(setDateTextCommand);
        }
    }

    /**
     * Snapshot of one setDateText call. Its fields are final, so a replay always uses exactly the
     * strings given to the original call.
     */
    class SetDateTextCommand extends ViewCommand<SessionDetailsView> {
        public final String date;
        public final String startTime;
        public final String endTime;

        SetDateTextCommand(String date, String startTime, String endTime) {
            // The name string matches the view method, and KeepLastStrategy matches the annotation
            // on SessionDetailsView.setDateText. Keep the two in step when either one changes.
            super("setDateText", KeepLastStrategy.class);
            this.date = date;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        /**
         * Replay path. Unlike the dispatch loop, it calls the view first and records the command
         * in the current state afterwards.
         */
        @Override
        public void apply(SessionDetailsView view) {
            view.setDateText(date, startTime, endTime);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Sets the location of a session
     *
     * @param location - location of the session
     */
    @Override
    public void setLocationText(String location) {
        // Follows the same record-then-dispatch sequence as setDateText, carrying only the
        // location string.
        SetLocationTextCommand setLocationTextCommand = new SetLocationTextCommand(location);
        viewCommands.beforeApply(setLocationTextCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(setLocationTextCommand);
                newView.setLocationText(location);
            }
            viewCommands.afterApply(setLocationTextCommand);
        }
    }

    /**
     * Holds the location for replay, under the same KeepLastStrategy the interface declares for
     * setLocationText.
     */
    class SetLocationTextCommand extends ViewCommand<SessionDetailsView> {
        public final String location;

        SetLocationTextCommand(String location) {
            super("setLocationText", KeepLastStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.setLocationText(location);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Sets the session description
     *
     * @param description - description of the session
     */
    @Override
    public void setDescriptionText(String description) {
        // Records and forwards the description without altering it, so an empty or null text
        // reaches the view exactly as given.
        SetDescriptionTextCommand setDescriptionTextCommand = new SetDescriptionTextCommand(description);
        viewCommands.beforeApply(setDescriptionTextCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(setDescriptionTextCommand);
                newView.setDescriptionText(description);
            }
            viewCommands.afterApply(setDescriptionTextCommand);
        }
    }

    /**
     * Replay record for setDescriptionText, paired with KeepLastStrategy like its interface
     * method.
     */
    class SetDescriptionTextCommand extends ViewCommand<SessionDetailsView> {
        public final String description;

        SetDescriptionTextCommand(String description) {
            super("setDescriptionText", KeepLastStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.setDescriptionText(description);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Shows a list of the speakers
     *
     * @param speakerList - speaker list to set
     */
    @Override
    public void showSpeakers(List<RC2User> speakerList) {
        // The command keeps the caller's list reference, not a copy. Any change made to
        // speakerList after this call is what a later replay hands to the view.
        ShowSpeakersCommand showSpeakersCommand = new ShowSpeakersCommand(speakerList);
        viewCommands.beforeApply(showSpeakersCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showSpeakersCommand);
                newView.showSpeakers(speakerList);
            }
            viewCommands.afterApply(showSpeakersCommand);
        }
    }

    /**
     * Replay record for showSpeakers, paired with KeepLastStrategy as the interface declares.
     */
    class ShowSpeakersCommand extends ViewCommand<SessionDetailsView> {
        /**
         * The same list object that was passed to showSpeakers. Null or empty lists are stored and
         * forwarded as given.
         */
        public final List<RC2User> speakers;

        ShowSpeakersCommand(List<RC2User> speakers) {
            super("showSpeakers", KeepLastStrategy.class);
            this.speakers = speakers;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showSpeakers(speakers);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Shows a list of the documents
     *
     * @param documents - The documents attached to the session
     */
    @Override
    public void showDocuments(List<RC2Document> documents, RC2Event event) {
        // The document list and its event travel together in one command, so a replay restores
        // them as a pair taken from the same call.
        ShowDocumentsCommand showDocumentsCommand = new ShowDocumentsCommand(documents, event);
        viewCommands.beforeApply(showDocumentsCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showDocumentsCommand);
                newView.showDocuments(documents, event);
            }
            viewCommands.afterApply(showDocumentsCommand);
        }
    }

    /**
     * Holds both showDocuments arguments by reference under KeepLastStrategy, the strategy
     * annotated on the interface method.
     */
    class ShowDocumentsCommand extends ViewCommand<SessionDetailsView> {
        public final List<RC2Document> documents;
        public final RC2Event event;

        ShowDocumentsCommand(List<RC2Document> documents, RC2Event event) {
            super("showDocuments", KeepLastStrategy.class);
            this.documents = documents;
            this.event = event;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showDocuments(documents, event);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Shows a document
     *
     * @param document - The document to show
     */
    @Override
    public void showDocument(RC2Document document, RC2Event event, RC2Session session) {
        // Opening a single document is recorded like every other call. Its command uses
        // SkipStrategy, matching the interface, while the document list above uses
        // KeepLastStrategy.
        ShowDocumentCommand showDocumentCommand = new ShowDocumentCommand(document, event, session);
        viewCommands.beforeApply(showDocumentCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showDocumentCommand);
                newView.showDocument(document, event, session);
            }
            viewCommands.afterApply(showDocumentCommand);
        }
    }

    /**
     * Keeps the document, event and session from one showDocument call, so a replay passes all
     * three back in the same order.
     */
    class ShowDocumentCommand extends ViewCommand<SessionDetailsView> {
        public final RC2Document document;
        public final RC2Event event;
        public final RC2Session session;

        ShowDocumentCommand(RC2Document document, RC2Event event, RC2Session session) {
            super("showDocument", SkipStrategy.class);
            this.document = document;
            this.event = event;
            this.session = session;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showDocument(document, event, session);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Sets the UI preview for the amount of candidates
     *
     * @param numAttachedCandidates - Number of candidate to show
     */
    @Override
    public void showCandidatesPreview(int numAttachedCandidates) {
        // For example, showCandidatesPreview(5) builds a command whose numAttachedCandidates is 5,
        // and any replay calls showCandidatesPreview(5). Zero or negative counts are not filtered
        // here.
        ShowCandidatesPreviewCommand showCandidatesPreviewCommand = new ShowCandidatesPreviewCommand(numAttachedCandidates);
        viewCommands.beforeApply(showCandidatesPreviewCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showCandidatesPreviewCommand);
                newView.showCandidatesPreview(numAttachedCandidates);
            }
            viewCommands.afterApply(showCandidatesPreviewCommand);
        }
    }

    /**
     * Replay record for the candidates preview count, stored as a primitive int.
     */
    class ShowCandidatesPreviewCommand extends ViewCommand<SessionDetailsView> {
        public final int numAttachedCandidates;

        ShowCandidatesPreviewCommand(int numAttachedCandidates) {
            super("showCandidatesPreview", KeepLastStrategy.class);
            this.numAttachedCandidates = numAttachedCandidates;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showCandidatesPreview(numAttachedCandidates);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Show an empty list of candidates on the UI
     */
    @Override
    public void showEmptyCandidatesSection() {
        // Carries no arguments, so every instance replays the same way. A fresh object is still
        // created on each call, so each call is a separate command.
        ShowEmptyCandidatesSectionCommand showEmptyCandidatesSectionCommand = new ShowEmptyCandidatesSectionCommand();
        viewCommands.beforeApply(showEmptyCandidatesSectionCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showEmptyCandidatesSectionCommand);
                newView.showEmptyCandidatesSection();
            }
            viewCommands.afterApply(showEmptyCandidatesSectionCommand);
        }
    }

    /**
     * Argument-free command under KeepLastStrategy, the same strategy the candidates preview uses.
     */
    class ShowEmptyCandidatesSectionCommand extends ViewCommand<SessionDetailsView> {
        ShowEmptyCandidatesSectionCommand() {
            super("showEmptyCandidatesSection", KeepLastStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showEmptyCandidatesSection();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Show an empty list of staff
     */
    @Override
    public void showEmptyStaffSection() {
        // Same shape as showEmptyCandidatesSection, but for the staff section.
        ShowEmptyStaffSectionCommand showEmptyStaffSectionCommand = new ShowEmptyStaffSectionCommand();
        viewCommands.beforeApply(showEmptyStaffSectionCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showEmptyStaffSectionCommand);
                newView.showEmptyStaffSection();
            }
            viewCommands.afterApply(showEmptyStaffSectionCommand);
        }
    }

    /**
     * Argument-free staff counterpart of ShowEmptyCandidatesSectionCommand, also under
     * KeepLastStrategy.
     */
    class ShowEmptyStaffSectionCommand extends ViewCommand<SessionDetailsView> {
        ShowEmptyStaffSectionCommand() {
            super("showEmptyStaffSection", KeepLastStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showEmptyStaffSection();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Shows the UI preview for the staff
     *
     * @param numAttachedStaff - number of staff to show
     */
    @Override
    public void showStaffPreview(int numAttachedStaff) {
        // Mirror of showCandidatesPreview for staff. For example, showStaffPreview(3) is recorded
        // as numAttachedStaff 3 and replayed with the same value.
        ShowStaffPreviewCommand showStaffPreviewCommand = new ShowStaffPreviewCommand(numAttachedStaff);
        viewCommands.beforeApply(showStaffPreviewCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showStaffPreviewCommand);
                newView.showStaffPreview(numAttachedStaff);
            }
            viewCommands.afterApply(showStaffPreviewCommand);
        }
    }

    /**
     * Replay record for the staff preview count under KeepLastStrategy.
     */
    class ShowStaffPreviewCommand extends ViewCommand<SessionDetailsView> {
        public final int numAttachedStaff;

        ShowStaffPreviewCommand(int numAttachedStaff) {
            super("showStaffPreview", KeepLastStrategy.class);
            this.numAttachedStaff = numAttachedStaff;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showStaffPreview(numAttachedStaff);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Expands the session decsription
     */
    @Override
    public void expandDescription() {
        // Expanding the description goes through the same recording path, but its command is
        // marked SkipStrategy rather than the KeepLastStrategy used for the description text.
        ExpandDescriptionCommand expandDescriptionCommand = new ExpandDescriptionCommand();
        viewCommands.beforeApply(expandDescriptionCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(expandDescriptionCommand);
                newView.expandDescription();
            }
            viewCommands.afterApply(expandDescriptionCommand);
        }
    }

    /**
     * Argument-free command. Expand and collapse are separate command classes with their own
     * names, each under SkipStrategy.
     */
    class ExpandDescriptionCommand extends ViewCommand<SessionDetailsView> {
        ExpandDescriptionCommand() {
            super("expandDescription", SkipStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.expandDescription();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Collapses the session desctription
     */
    @Override
    public void collapseDescription() {
        // Counterpart of expandDescription, recorded and dispatched in the same order.
        CollapseDescriptionCommand collapseDescriptionCommand = new CollapseDescriptionCommand();
        viewCommands.beforeApply(collapseDescriptionCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(collapseDescriptionCommand);
                newView.collapseDescription();
            }
            viewCommands.afterApply(collapseDescriptionCommand);
        }
    }

    /**
     * Replay record for collapseDescription, under the same SkipStrategy as its interface method.
     */
    class CollapseDescriptionCommand extends ViewCommand<SessionDetailsView> {
        CollapseDescriptionCommand() {
            super("collapseDescription", SkipStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.collapseDescription();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Shows an error message for a throwable
     *
     * @param e - throwable to show
     */
    @Override
    public void showError(Throwable e) {
        // The Throwable is stored by reference in the command and handed unchanged to each
        // attached view.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(e);
        viewCommands.beforeApply(showErrorCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showErrorCommand);
                newView.showError(e);
            }
            viewCommands.afterApply(showErrorCommand);
        }
    }

    class ShowErrorCommand extends ViewCommand<SessionDetailsView> {
        /**
         * Named e here while the interface parameter is t. Both refer to the error passed to
         * showError, which apply forwards as is.
         */
        public final Throwable e;

        ShowErrorCommand(Throwable e) {
            super("showError", SkipStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showError(e);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Shows all the users attached to a session
     *
     * @param event - Event connected to the session
     * @param session - RC2Session to pull users from
     * @param isStaff - Boolean to determine if Staff or Candidates should be pulled
     */
    @Override
    public void showAllUsers(RC2Event event, RC2Session session, boolean isStaff) {
        // isStaff is stored with the event and session, so a replay passes the same
        // staff-or-candidates choice to the view.
        ShowAllUsersCommand showAllUsersCommand = new ShowAllUsersCommand(event, session, isStaff);
        viewCommands.beforeApply(showAllUsersCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showAllUsersCommand);
                newView.showAllUsers(event, session, isStaff);
            }
            viewCommands.afterApply(showAllUsersCommand);
        }
    }

    /**
     * Replay record under SkipStrategy, the strategy the interface gives showAllUsers.
     */
    class ShowAllUsersCommand extends ViewCommand<SessionDetailsView> {
        public final RC2Event event;
        public final RC2Session session;
        public final boolean isStaff;

        ShowAllUsersCommand(RC2Event event, RC2Session session, boolean isStaff) {
            super("showAllUsers", SkipStrategy.class);
            this.event = event;
            this.session = session;
            this.isStaff = isStaff;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showAllUsers(event, session, isStaff);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Hides the description
     */
    @Override
    public void hideDescription() {
        // Takes no arguments and follows the same recording path. Its command uses
        // KeepLastStrategy, as the interface declares for hideDescription.
        HideDescriptionCommand hideDescriptionCommand = new HideDescriptionCommand();
        viewCommands.beforeApply(hideDescriptionCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(hideDescriptionCommand);
                newView.hideDescription();
            }
            viewCommands.afterApply(hideDescriptionCommand);
        }
    }

    class HideDescriptionCommand extends ViewCommand<SessionDetailsView> {
        HideDescriptionCommand() {
            super("hideDescription", KeepLastStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.hideDescription();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Sets up the banner from the session
     *
     * @param session - session used to create the banner image
     */
    @Override
    public void setUpBanner(RC2Session session) {
        // The session is held by reference, so a replay gives the view the same session object
        // rather than a copy of it.
        SetUpBannerCommand setUpBannerCommand = new SetUpBannerCommand(session);
        viewCommands.beforeApply(setUpBannerCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(setUpBannerCommand);
                newView.setUpBanner(session);
            }
            viewCommands.afterApply(setUpBannerCommand);
        }
    }

    /**
     * Replay record for setUpBanner under KeepLastStrategy.
     */
    class SetUpBannerCommand extends ViewCommand<SessionDetailsView> {
        public final RC2Session session;

        SetUpBannerCommand(RC2Session session) {
            super("setUpBanner", KeepLastStrategy.class);
            this.session = session;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.setUpBanner(session);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Show only display no documents on the UI
     */
    @Override
    public void showNoDocuments() {
        // The interface method carries no strategy annotation, and the command built for it here
        // is given AddToEndStrategy.
        ShowNoDocumentsCommand showNoDocumentsCommand = new ShowNoDocumentsCommand();
        viewCommands.beforeApply(showNoDocumentsCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showNoDocumentsCommand);
                newView.showNoDocuments();
            }
            viewCommands.afterApply(showNoDocumentsCommand);
        }
    }

    /**
     * Argument-free command. Its name string matches showNoDocuments, which apply calls on replay.
     */
    class ShowNoDocumentsCommand extends ViewCommand<SessionDetailsView> {
        ShowNoDocumentsCommand() {
            super("showNoDocuments", AddToEndStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showNoDocuments();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Displays an error for an offline document
     */
    @Override
    public void showDocumentOfflineError() {
        // Argument-free error command, recorded like the others but under SkipStrategy, matching
        // the interface.
        ShowDocumentOfflineErrorCommand showDocumentOfflineErrorCommand = new ShowDocumentOfflineErrorCommand();
        viewCommands.beforeApply(showDocumentOfflineErrorCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showDocumentOfflineErrorCommand);
                newView.showDocumentOfflineError();
            }
            viewCommands.afterApply(showDocumentOfflineErrorCommand);
        }
    }

    class ShowDocumentOfflineErrorCommand extends ViewCommand<SessionDetailsView> {
        ShowDocumentOfflineErrorCommand() {
            super("showDocumentOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showDocumentOfflineError();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Hides the expand button of the description
     */
    @Override
    public void hideExpandButton() {
        // Like showNoDocuments, its interface method has no strategy annotation, and the command
        // below uses AddToEndStrategy.
        HideExpandButtonCommand hideExpandButtonCommand = new HideExpandButtonCommand();
        viewCommands.beforeApply(hideExpandButtonCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(hideExpandButtonCommand);
                newView.hideExpandButton();
            }
            viewCommands.afterApply(hideExpandButtonCommand);
        }
    }

    class HideExpandButtonCommand extends ViewCommand<SessionDetailsView> {
        HideExpandButtonCommand() {
            super("hideExpandButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.hideExpandButton();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Send an email to the selected user
     *
     * @param user - RC2User that will get an email sent to them
     */
    @Override
    public void sendEmailToUser(RC2User user, RC2Event event) {
        // Both the recipient and the event are stored in the command and passed unchanged to each
        // attached view.
        SendEmailToUserCommand sendEmailToUserCommand = new SendEmailToUserCommand(user, event);
        viewCommands.beforeApply(sendEmailToUserCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(sendEmailToUserCommand);
                newView.sendEmailToUser(user, event);
            }
            viewCommands.afterApply(sendEmailToUserCommand);
        }
    }

    /**
     * Replay record under SkipStrategy, matching the annotation on sendEmailToUser.
     */
    class SendEmailToUserCommand extends ViewCommand<SessionDetailsView> {
        public final RC2User user;
        public final RC2Event event;

        SendEmailToUserCommand(RC2User user, RC2Event event) {
            super("sendEmailToUser", SkipStrategy.class);
            this.user = user;
            this.event = event;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.sendEmailToUser(user, event);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Logs out the user
     *
     * @param isSessionExpired - Boolean value if the session expired or not
     */
    @Override
    public void logout(boolean isSessionExpired) {
        // Logout is recorded and dispatched like any display call, and the flag passes straight
        // through to each attached view.
        LogoutCommand logoutCommand = new LogoutCommand(isSessionExpired);
        viewCommands.beforeApply(logoutCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(logoutCommand);
                newView.logout(isSessionExpired);
            }
            viewCommands.afterApply(logoutCommand);
        }
    }

    class LogoutCommand extends ViewCommand<SessionDetailsView> {
        /**
         * Holds the isSessionExpired argument under a shorter name. apply passes it back to logout
         * unchanged.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.logout(sessionExpired);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Shows the keyboard
     */
    @Override
    public void showKeyboard() {
        // Keyboard calls use the same path, and their commands are under AddToEndStrategy.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(showKeyboardCommand);
                newView.showKeyboard();
            }
            viewCommands.afterApply(showKeyboardCommand);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<SessionDetailsView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.showKeyboard();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Hides the keyboard
     */
    @Override
    public void hideKeyboard() {
        // Counterpart of showKeyboard. Both command classes take no arguments and share
        // AddToEndStrategy.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        Set<SessionDetailsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (SessionDetailsView newView : views) {
                getCurrentState(newView).add(hideKeyboardCommand);
                newView.hideKeyboard();
            }
            viewCommands.afterApply(hideKeyboardCommand);
        }
    }

    class HideKeyboardCommand extends ViewCommand<SessionDetailsView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(SessionDetailsView view) {
            view.hideKeyboard();
            getCurrentState(view).add(this);
        }
    }
}
