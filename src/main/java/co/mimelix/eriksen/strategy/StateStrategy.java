package co.mimelix.eriksen.strategy;

import co.mimelix.eriksen.ViewCommand;

import java.util.List;

/**
 * Decides how a view command is kept in a view state's queue: beforeApply runs when the command
 * is issued, afterApply once it has reached the attached views.
 */
public interface StateStrategy {
    <View> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand);

    <View> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand);
}
