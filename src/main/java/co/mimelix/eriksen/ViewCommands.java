/*
 * Keeps the ordered list of commands a view state holds for late views and hands each command to
 * the strategy of its type, which edits that list when the command is issued and after delivery.
 * Strategy instances are made by reflection once per class and cached, so every command with the
 * same strategy type shares one instance.
 */
package co.mimelix.eriksen;

import co.mimelix.eriksen.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The queue of commands a view state keeps for views that attach later; each command's strategy
 * decides what stays in it.
 */
public class ViewCommands<View> {
    private final List<ViewCommand<View>> mState = new ArrayList<>();
    private final Map<Class<? extends StateStrategy>, StateStrategy> mStrategies = new HashMap<>();

    public void beforeApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).beforeApply(mState, viewCommand);
    }

    public void afterApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).afterApply(mState, viewCommand);
    }

    public boolean isEmpty() {
        return mState.isEmpty();
    }

    /**
     * Applies, in order, every kept command the view has not had yet.
     */
    public void reapply(View view, Set<ViewCommand<View>> currentState) {
        // The loop runs over a copy because afterApply may remove the command from mState
        // mid-loop, as RunOnceStrategy does; iterating mState itself would throw
        // ConcurrentModificationException.
        for (ViewCommand<View> command : new ArrayList<>(mState)) {
            if (currentState.contains(command)) {
                continue;
            }
            command.apply(view);
            afterApply(command);
        }
    }

    private StateStrategy getStrategy(ViewCommand<View> viewCommand) {
        StateStrategy strategy = mStrategies.get(viewCommand.getStrategyType());
        if (strategy == null) {
            try {
                // newInstance needs an accessible no-argument constructor on a concrete class;
                // either failure becomes an IllegalArgumentException naming the strategy.
                strategy = viewCommand.getStrategyType().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Can't create strategy " + viewCommand.getStrategyType(), e);
            }
            mStrategies.put(viewCommand.getStrategyType(), strategy);
        }
        return strategy;
    }
}
