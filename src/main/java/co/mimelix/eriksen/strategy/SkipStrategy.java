package co.mimelix.eriksen.strategy;

import co.mimelix.eriksen.ViewCommand;

import java.util.List;

/**
 * The command is never kept: only the views attached when it is issued get it.
 */
public class SkipStrategy implements StateStrategy {
    /**
     * Nothing is queued, so views attaching later never get this command.
     */
    @Override
    public <View> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }

    @Override
    public <View> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
