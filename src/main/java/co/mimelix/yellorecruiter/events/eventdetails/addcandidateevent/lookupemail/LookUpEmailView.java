/*
 * Declares the calls a presenter makes on the email lookup screen: input errors, loading state,
 * the lookup result, server and offline errors, and the multiple-candidates checkbox. Each method
 * names the strategy its state class uses for that call.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.RC2User;

/**
 * LookUpEmailView$$State in this package implements every method declared here and builds each
 * command with the strategy class named on that method.
 */
@CreateViewState
public interface LookUpEmailView extends BaseView {

    /**
     * Every method declared here names SkipStrategy. Each matching command class passes the same
     * class to its constructor, so a change here must also be made there.
     */
    @StateStrategyType(SkipStrategy.class)
    void showErrorEmailRequired();

    @StateStrategyType(SkipStrategy.class)
    void showErrorValidEmailRequired();

    @StateStrategyType(SkipStrategy.class)
    void showLoading();

    @StateStrategyType(SkipStrategy.class)
    void showProfileAlreadyExists(String firstName);

    @StateStrategyType(SkipStrategy.class)
    void showProfileYelloCodeExists(String yelloCode);

    /**
     * The four parameters are kept by OnLookedUpCommand in this order, so adding or reordering
     * them also changes that command class.
     */
    @StateStrategyType(SkipStrategy.class)
    void onLookedUp(RC2User existingProfileUser, Candidate candidate, String email, String lookupCode);

    @StateStrategyType(SkipStrategy.class)
    void stopLoading();

    @StateStrategyType(SkipStrategy.class)
    void showAPIError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void setAddMultipleCandidatesCheckbox(boolean isChecked);

    @StateStrategyType(SkipStrategy.class)
    void showErrorYelloCodeOrEmailRequired();

    @StateStrategyType(SkipStrategy.class)
    void showYelloCodeNotFoundError();
}
