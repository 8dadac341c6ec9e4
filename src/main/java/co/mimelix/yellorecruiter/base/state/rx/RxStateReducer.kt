package co.mimelix.yellorecruiter.base.state.rx

import co.mimelix.yellorecruiter.base.state.Action
import co.mimelix.yellorecruiter.base.state.Reducer
import co.mimelix.yellorecruiter.base.state.State
import co.mimelix.yellorecruiter.base.state.StateReducer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A class that wraps a Reducer and StateReducer to provide Rx 2 interfaces.  This is meant to be
 * a replacement for directly using a Reducer or StateReducer class.
 */
class RxStateReducer<S : State, in A : Action>(
    initialState: S,
    reducer: Reducer<S, A>,
    private val config: RxStateReducerConfig = RxStateReducerConfig()
) {

    // region Private Properties
    private val stateReducer: StateReducer<S, A> = StateReducer(initialState, reducer, object : StateReducer.StateChangedListener<S> {
        // Each reduction emits a non-forced value, so rapid changes are debounced and only the
        // last one inside the window reaches stateChanges.
        override fun onStateChanged(updatedState: S) {
            stateSubject.onNext(RxState(updatedState))
        }
    })
    /**
     * The initial value is forced, so subscribers get the starting state at once instead of after
     * the debounce delay.
     */
    private val stateSubject = BehaviorSubject.createDefault(RxState(stateReducer.state, true))
    // endregion Private Properties

    // region Public Properties
    val stateChanges: Observable<S> = stateSubject
        .debounce { handleDebounce(it) }
        .map { it.state }
        .distinctUntilChanged()

    /**
     * The subject holds the latest reduced state as soon as reduce() returns, so this is never
     * stale even while stateChanges is still waiting out the debounce.
     */
    val state: S
        get() = stateSubject.value?.state ?: stateReducer.state
    // endregion Public Properties

    // region Public Methods
    fun reduce(action: A) = stateReducer.reduce(action)
    // endregion Public Methods

    // region Private Methods
    private fun handleDebounce(state: RxState<S>): Observable<RxState<S>> {
        // Forced values pass straight through; others wait the configured delay, e.g. 250 ms, and
        // are dropped if a newer value arrives first.
        return if (state.isForcedEmission) {
            Observable.just(state)
        } else {
            Observable.just(state).delay(config.stateDebounceTime, config.stateDebounceTimeUnit)
        }
    }
    // endregion Private Methods

    // region Data Classes
    private data class RxState<out S : State>(
        val state: S,
        val isForcedEmission: Boolean = false
    )
    // endregion Data Classes
}
