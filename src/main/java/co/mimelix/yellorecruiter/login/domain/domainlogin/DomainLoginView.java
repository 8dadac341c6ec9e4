/*
 * Declares the calls a domain-login screen accepts. DomainLoginView$$State implements it and
 * queues each call as a command under the strategy chosen here.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.login.domain.BaseDomainView;

import com.pridenor.rc2module.utils.login.Domain;

import java.util.List;

@CreateViewState
public interface DomainLoginView extends BaseDomainView {

    void changeLoginButton(Boolean state);

    /**
     * Only this method and showDomainList name SkipStrategy; all the others get AddToEndStrategy
     * in DomainLoginView$$State.
     */
    @StateStrategyType(SkipStrategy.class)
    void showAdminLoginPrompt();

    void setEmailAddress(String value);

    void showLoading();

    void navigateUnknownUserToTryYello();

    @StateStrategyType(SkipStrategy.class)
    void showDomainList(String value, List<Domain> domains);

    void showNetworkError();

    void showInvalidEmailError();

    void showError();
}
