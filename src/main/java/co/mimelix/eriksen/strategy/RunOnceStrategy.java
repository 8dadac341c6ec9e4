package co.mimelix.eriksen.strategy;

import co.mimelix.eriksen.ViewCommand;

import java.util.List;

/**
 * The command waits in the queue until it has reached a view once, then it is dropped.
 */
public class RunOnceStrategy implements StateStrategy {
    @Override
    public <View> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        currentState.add(incomingCommand);
    }

    @Override
    public <View> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        // Removes the first equal entry once the command has reached a view, including during a
        // replay to a later view.
        currentState.remove(incomingCommand);
    }
}
