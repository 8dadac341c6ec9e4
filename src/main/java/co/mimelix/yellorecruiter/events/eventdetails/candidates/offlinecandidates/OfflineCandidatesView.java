/*
 * Declares the screen-specific view calls added on top of BaseView: rendering a full state,
 * closing the screen and opening a candidate's profile. Each call is marked with SkipStrategy, and
 * OfflineCandidatesView$$State mirrors each one as a command carrying that strategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

@CreateViewState
public interface OfflineCandidatesView extends BaseView {

    @StateStrategyType(value = SkipStrategy.class)
    void render(OfflineCandidatesState state);

    @StateStrategyType(value = SkipStrategy.class)
    void exit();

    @StateStrategyType(value = SkipStrategy.class)
    void goToUserProfile(RC2User candidate, RC2Event event);
}
