package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.Field
import co.mimelix.yelloforms.models.Form
import co.mimelix.yellorecruiter.forms.loaders.fieldloaders.FieldLoader

import io.reactivex.Observable
import io.reactivex.Single

class CombiningFormLoader(private vararg val loaders: FieldLoader?) : FormLoader {

    override fun loadForm(): Single<Form> {
        // Null loaders are skipped. flatMapSingle merges results, so field order follows
        // completion order, not argument order; with no loaders the form is empty.
        return Observable.fromIterable(loaders.filterNotNull().toList())
                .flatMapSingle { it.loadFields() }
                .reduce(emptyList<Field>(), biFunc { a, b -> a + b })
                .map { Form(it) }
    }
}
