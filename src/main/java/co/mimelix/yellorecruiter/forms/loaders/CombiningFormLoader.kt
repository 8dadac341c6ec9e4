/*
 * Merges the fields of every non-null field loader into one form; biFunc wraps a Kotlin lambda as
 * an RxJava BiFunction so reduce can take it.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.Field
import co.mimelix.yelloforms.models.Form
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.FieldLoader

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

inline fun <A : Any, B : Any, C : Any> biFunc(crossinline function: (A, B) -> C): BiFunction<A, B, C> {
    return BiFunction { firstValue, secondValue ->
        function(firstValue, secondValue)
    }
}

class CombiningFormLoader(private vararg val loaders: FieldLoader?) : FormLoader {

    override fun loadForm(): Single<Form> {
        // Fields follow the order in which the loaders' singles complete; with no loaders, the
        // empty seed yields a form with no fields.
        return Observable.fromIterable(loaders.filterNotNull().toList())
                .flatMapSingle { it.loadFields() }
                .reduce(emptyList<Field>(), biFunc { a, b -> a + b })
                .map { Form(it) }
    }
}
