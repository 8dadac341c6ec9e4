package co.mimelix.yellorecruiter.forms.loaders.fieldloaders

import co.mimelix.yelloforms.models.Field
import io.reactivex.Single

/**
 *  Loads a part of the Fields of a Form.
 */
interface FieldLoader {
    /**
     * Loads the Fields.
     */
    fun loadFields(): Single<List<Field>>
}
