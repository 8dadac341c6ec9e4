/*
 * Declares the export screen's view calls, tagging each with the state strategy that its command
 * in ExportView$$State uses.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

@CreateViewState
interface ExportView extends BaseView {
    /**
     * setEmail is the only call using RunOnceStrategy; the other annotated calls all use
     * SkipStrategy.
     */
    @StateStrategyType(RunOnceStrategy.class)
    void setEmail(String email);
    /**
     * setupLayout, showLoading and showIncludeEvaluationDetails carry no annotation; their
     * commands in ExportView$$State use AddToEndStrategy.
     */
    void setupLayout();
    void showLoading();
    @StateStrategyType(SkipStrategy.class)
    void close();
    @StateStrategyType(SkipStrategy.class)
    void exportSent();
    @StateStrategyType(SkipStrategy.class)
    void showMissingEmail();
    @StateStrategyType(SkipStrategy.class)
    void showError();
    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();
    @StateStrategyType(SkipStrategy.class)
    void showEmailError();
    @StateStrategyType(SkipStrategy.class)
    void showStaffEmailError();
    void showIncludeEvaluationDetails(boolean shouldShow);
}
