/*
 * Calls the scheduling presenter makes on its screen. Methods marked with SkipStrategy take a
 * different state strategy from the layout-building calls: headers for one user or many, the event
 * card, and the recent list that showRecentLayout prepares and addRecent fills.
 */
package co.mimelix.yellorecruiter.users.scheduling;

import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;

public interface BaseSchedulingView extends BaseView
{
    void hideLoading();

    @StateStrategyType(SkipStrategy.class)
    void showAPIError();

    void setupBatchLayout(int size);

    void setupDefaultLayout(String name);

	@StateStrategyType(SkipStrategy.class)
	void showOfflineError();

	@StateStrategyType(SkipStrategy.class)
	void startSearchActivity(SchedulingManager schedulingManager);

	void setupEvent(String bannerImageUrl, String eventName, String dateTime, String location);

	void showRecentLayout();

	void addRecent(RC2Event event, String name, String dateTime, String location);
}
