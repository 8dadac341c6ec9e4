/*
 * Extends BaseEmailView with showChangeTemplatesWithEditDialog, marked SkipStrategy;
 * UserEmailView$$State implements it and relays each call to attached views.
 */
package co.mimelix.yellorecruiter.users.email;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.email.BaseEmailView;

@CreateViewState
public interface UserEmailView extends BaseEmailView {

    @StateStrategyType(SkipStrategy.class)
    void showChangeTemplatesWithEditDialog();
}
