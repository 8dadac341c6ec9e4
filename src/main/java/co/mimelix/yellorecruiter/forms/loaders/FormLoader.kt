/*
 * Contract for any source that produces a whole form asynchronously.
 */
package co.mimelix.yellorecruiter.forms.loaders

import co.mimelix.yelloforms.models.Form

import io.reactivex.Single

interface FormLoader {
    fun loadForm(): Single<Form>
}
