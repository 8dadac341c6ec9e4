package co.mimelix.yellorecruiter.forms.loaders

import io.reactivex.functions.BiFunction

/**
 * Adapts a Kotlin lambda to RxJava's BiFunction so reduce and zip calls can take a plain lambda.
 */
inline fun <A : Any, B : Any, C : Any> biFunc(crossinline function: (A, B) -> C): BiFunction<A, B, C> {
    return BiFunction { firstValue, secondValue ->
        function(firstValue, secondValue)
    }
}
