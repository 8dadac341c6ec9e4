/*
 * Declares the invite screen's view contract, which combines two scheduling view contracts with
 * four invite-specific calls, each given a per-method strategy that InviteView$$State reuses for
 * its commands.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.users.scheduling.BaseSchedulingView;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsView;

/**
 * CreateViewState marks this interface; InviteView$$State implements it and forwards each call,
 * inherited ones included.
 */
@CreateViewState
public interface InviteView extends BaseSchedulingView, SchedulingOptionsView {

	/**
	 * This strategy annotation matches the SkipStrategy passed by InviteEventCommand; a change
	 * here also needs that command's constructor changed.
	 */
	@StateStrategyType(SkipStrategy.class)
	void inviteEvent(SchedulingManager schedulingManager);

	@StateStrategyType(SkipStrategy.class)
	void showNoRSVP();

	@StateStrategyType(SkipStrategy.class)
	void showIsPastError();

	@StateStrategyType(SkipStrategy.class)
	void showEmailTemplateDialog();
}
