/*
 * Sets how long RxStateReducer debounces non-forced state emissions; defaults to 250 milliseconds.
 */
package co.mimelix.yellorecruiter.base.state.rx

import java.util.concurrent.TimeUnit

class RxStateReducerConfig(
    val stateDebounceTime: Long = 250,
    val stateDebounceTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
)
