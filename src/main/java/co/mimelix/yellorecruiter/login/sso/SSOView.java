/*
 * Lists the calls a presenter makes on the sso login screen. SSOView$$State implements each one,
 * and only showLoginError carries a strategy annotation, RunOnceStrategy, which its command there
 * also uses.
 */
package co.mimelix.yellorecruiter.login.sso;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.utils.login.Domain;

@CreateViewState
public interface SSOView extends BaseView {

    void setWebViewContent(String baseUrl, String htmlString);

    void showSuccess(Domain domain);

    void showLoading();

    void hideLoading();

    void setWebViewUrl(String url);

    @StateStrategyType(RunOnceStrategy.class)
    void showLoginError();
}
