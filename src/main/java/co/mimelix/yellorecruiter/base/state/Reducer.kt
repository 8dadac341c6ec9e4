package co.mimelix.yellorecruiter.base.state

/**
 * Reducers take the current state object, modify it, then emit the new state of type S.
 *
 *  Reducers will process a specific type of action.
 *
 *  Reducers must be stateless; you cannot store state data outside of the state object.
 */
interface Reducer<S : State, in A : Action> {

    /**
     * Returns the next state for this action; the result fully replaces the stored state.
     */
    fun reduce(state: S, action: A): S
}
