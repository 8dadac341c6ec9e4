/*
 * Declares the operations that can be called on the create-event screen's view;
 * CreateEventView$$State implements each of them as a command that is queued, recorded and passed
 * on to attached views.
 */
package co.mimelix.yellorecruiter.events.create;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.models.NewEvent;

import com.pridenor.rc2module.models.RC2EventType;
import com.pridenor.rc2module.models.RC2TimeZone;

import java.util.List;

@CreateViewState
public interface CreateEventView extends BaseView {

    void showLoading();

    void setupSubtitle(int pageNumber);

    void showEventInformation(List<RC2EventType> eventTypeList, List<RC2TimeZone> timeZoneList, String defaultTimeZone);

    void submitEventInformation();

    /**
     * Only these three methods carry SkipStrategy; the others have no annotation, and their
     * commands in CreateEventView$$State use AddToEndStrategy.
     */
    @StateStrategyType(SkipStrategy.class)
    void showOfflineContinueError();

    void showEventDetails(NewEvent newEvent);

    void submitEventDetails();

    @StateStrategyType(SkipStrategy.class)
    void showExitConfirmation();

    void exit();

    @StateStrategyType(SkipStrategy.class)
    void showLoadingError();
}
