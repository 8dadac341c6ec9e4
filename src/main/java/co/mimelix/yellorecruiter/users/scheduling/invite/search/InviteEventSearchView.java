/*
 * Joins the base scheduling search view and the scheduling-options view, and adds invite and RSVP
 * calls. Two of these calls are annotated with SkipStrategy.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.search;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsView;
import co.mimelix.yellorecruiter.users.scheduling.search.BaseSchedulingEventSearchView;

@CreateViewState
public interface InviteEventSearchView extends BaseSchedulingEventSearchView, SchedulingOptionsView {

    /**
     * Has no strategy annotation; its command in the state class uses AddToEndStrategy.
     */
    void inviteEvent(SchedulingManager schedulingManager);

    void showNoRSVP();

    @StateStrategyType(value = SkipStrategy.class)
    void showIsPastError();

    @StateStrategyType(value = SkipStrategy.class)
    void showEmailTemplateDialog();
}
