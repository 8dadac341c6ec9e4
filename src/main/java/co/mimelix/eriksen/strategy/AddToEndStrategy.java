package co.mimelix.eriksen.strategy;

import co.mimelix.eriksen.ViewCommand;

import java.util.List;

/**
 * Every command is appended and kept, so a view that attaches later gets all of them in order.
 */
public class AddToEndStrategy implements StateStrategy {
    @Override
    public <View> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        // Added before the views get it; duplicates stay, so the queue grows with every call.
        currentState.add(incomingCommand);
    }

    @Override
    public <View> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
