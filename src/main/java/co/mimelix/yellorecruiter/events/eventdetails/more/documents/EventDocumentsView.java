/*
 * View contract for the documents screen: state arrives through ReduxView's render, and
 * showDocument opens one document of an event.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.documents;

import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.ReduxView;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;

public interface EventDocumentsView extends ReduxView<EventDocumentsState> {
	@StateStrategyType(SkipStrategy.class)
	void showDocument(RC2Event event, RC2Document document);
}
