package co.mimelix.eriksen;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stands between a presenter and its views: the generated {@code *$$State} subclass passes each
 * call on to the attached views and keeps it by its strategy, and a view that attaches later gets
 * the kept commands it has not had.
 *
 * @param <View> interface of the view
 */
public abstract class MvpViewState<View> {
    /**
     * Views attached now.
     */
    protected Set<View> mViews = new LinkedHashSet<>();

    /**
     * Per view, the commands it has already had.
     */
    private final Map<Object, Set<ViewCommand<View>>> mViewStates = new WeakHashMap<>();

    /**
     * Applies to the view the kept commands missing from its current state.
     */
    protected abstract void restoreState(View view, Set<ViewCommand<View>> currentState);

    public void attachView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("Mvp view must be not null");
        }
        // A view that is already attached is left alone, so nothing is replayed twice.
        if (!mViews.add(view)) {
            return;
        }
        // restoreState gets the stored set, not a copy, so its changes outlive a detach.
        restoreState(view, getCurrentState(view));
    }

    /**
     * The view stops getting commands but keeps its current state, so a re-attach replays only
     * what it missed.
     */
    public void detachView(View view) {
        mViews.remove(view);
    }

    /**
     * The view is gone: it is detached and its current state forgotten.
     */
    public void destroyView(View view) {
        mViews.remove(view);
        // Once the state is forgotten, a later attach of the same view replays every kept command.
        mViewStates.remove(view);
    }

    /**
     * Takes the view as any of its types: the generated states pass views held under a super
     * interface of View.
     */
    protected Set<ViewCommand<View>> getCurrentState(Object view) {
        // Weak keys drop a state once its view is unreachable; a view seen for the first time gets
        // an empty set, so everything kept is replayed.
        Set<ViewCommand<View>> currentState = mViewStates.get(view);
        if (currentState == null) {
            currentState = new HashSet<>();
            mViewStates.put(view, currentState);
        }
        return currentState;
    }
}
