package co.mimelix.yellorecruiter.base.state

/**
 * A class that processes actions via a reducer, and sets the state object using the reducer
 * response.
 */
class StateReducer<S : State, in A : Action>(
    initialState: S,
    private val reducer: Reducer<S, A>,
    private val stateChangedListener: StateChangedListener<S>? = null
) {

    // region Public Properties
    var state: S = initialState
        /**
         * Only reduce() may replace the state, so every change passes through the reducer.
         */
        private set
    // endregion Public Properties

    // region Public Methods
    fun reduce(action: A) {
        // The state is assigned before the listener runs, so a listener reading state sees the new
        // value.
        this.state = reducer.reduce(state, action)
        stateChangedListener?.onStateChanged(state)
    }
    // endregion Public Methods

    // region Interfaces
    interface StateChangedListener<in S : State> {

        fun onStateChanged(state: S)
    }
    // endregion Interfaces
}
