/*
 * Declares the email screen contract, adding three methods to those inherited from BaseEmailView;
 * two use SkipStrategy. SessionEmailView$$State implements it and wraps each call in a command.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.email;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.email.BaseEmailView;

@CreateViewState
public interface SessionEmailView extends BaseEmailView {

    @StateStrategyType(SkipStrategy.class)
    void showGenericError();

    @StateStrategyType(SkipStrategy.class)
    void showEmailConfirmation(boolean isStaff, int size, String firstName);

    void setUpLayout(int size, boolean isStaff);
}
