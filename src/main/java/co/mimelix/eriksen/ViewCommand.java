package co.mimelix.eriksen;

import co.mimelix.eriksen.strategy.StateStrategy;

/**
 * Base view command for ViewState
 *
 * @param <View> interface of view the command is applied to
 */
public abstract class ViewCommand<View> {
    /**
     * Tag identifies the command, e.g. "show_info_message".
     */
    private final String mTag;

    /**
     * Strategy class decides how this command is kept for later views.
     */
    private final Class<? extends StateStrategy> mStateStrategyType;

    /**
     * @param tag          command tag, for example "show_info_message"
     * @param strategyType class of per command strategy which implements {@link StateStrategy}
     */
    protected ViewCommand(String tag, Class<? extends StateStrategy> strategyType) {
        // Both fields are final, so tag and strategy are fixed for the command's life.
        mTag = tag;
        mStateStrategyType = strategyType;
    }

    public String getTag() {
        return mTag;
    }

    public Class<? extends StateStrategy> getStrategyType() {
        return mStateStrategyType;
    }

    /**
     * Collect arguments from constructor and call view methods
     *
     * @param view view to apply the command to
     */
    public abstract void apply(View view);
}
