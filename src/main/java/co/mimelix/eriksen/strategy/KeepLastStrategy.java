package co.mimelix.eriksen.strategy;

import co.mimelix.eriksen.ViewCommand;

import java.util.Iterator;
import java.util.List;

/**
 * Only the latest command of a tag is kept: earlier ones with the same tag are dropped and the new
 * one is appended.
 */
public class KeepLastStrategy implements StateStrategy {
    @Override
    public <View> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        Iterator<ViewCommand<View>> iterator = currentState.iterator();
        while (iterator.hasNext()) {
            // Drops earlier commands with the same tag, whatever their strategy; a queued command
            // with a null tag throws NullPointerException.
            if (iterator.next().getTag().equals(incomingCommand.getTag())) {
                // The iterator's remove keeps the loop valid.
                iterator.remove();
            }
        }
        currentState.add(incomingCommand);
    }

    @Override
    public <View> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
    }
}
