/*
 * Callback that a hosting activity implements to learn that the kiosk form is done and which
 * country code was chosen.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect;

import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCode;

public interface KioskCollectFormInterface {

    @StateStrategyType(SkipStrategy.class)
    void onFormFinished(CountryCode countryCode);

}
