/*
 * Declares the calls a settings presenter makes on its screen; because of CreateViewState,
 * SettingsView$$State implements each of them, plus those of NavigationView, as commands kept in a
 * queue.
 */
package co.mimelix.yellorecruiter.settings;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.NavigationView;

/**
 * Set up this user's information
 */
@CreateViewState
public interface SettingsView extends NavigationView {
    void setEmail( String email );

    @StateStrategyType( SkipStrategy.class )
    void showLogoutConfirmation();
    
    @StateStrategyType( SkipStrategy.class )
    void showDeleteDataConfirmation();
    
    @StateStrategyType( SkipStrategy.class )
    void showDeleteDataLogoutConfirmation();

    @StateStrategyType( SkipStrategy.class )
    void sendEmail( String toEmail, String subject, String body );

    /**
     * Each method here without a StateStrategyType annotation maps to an AddToEndStrategy command
     * in SettingsView$$State.
     */
    void setFingerprintEnabled( Boolean isFingerprintEnabled );
    void hideFingerprint();

    @StateStrategyType( SkipStrategy.class )
    void showFingerprintSaveDialog();

    @StateStrategyType( SkipStrategy.class )
    void showLoadingDialog();

    @StateStrategyType( SkipStrategy.class )
    void hideLoadingDialog();

    void setAppVersion( String appVersion );
}
