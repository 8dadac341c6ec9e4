@file:JvmName("FieldLoaderKt")

package co.mimelix.yellorecruiter.forms.loaders.fieldloaders

import co.mimelix.yelloforms.models.Field
import co.mimelix.yellorecruiter.forms.extensions.toField
import com.pridenor.rc2module.models.FormQuestion
import com.pridenor.rc2module.utils.Utils
import io.reactivex.Single

// Questions without a field id (Int.MIN_VALUE) get a random negative id.
fun Single<List<FormQuestion>>.toFields(): Single<List<Field>> {
    return this
        .map {
            // Questions the converter turns into null are dropped; each missing id draws a new
            // random value, so ids differ between loads.
            it.mapNotNull { question ->
                question.toField(
                    question.fieldId.takeIf { id -> id != Int.MIN_VALUE } ?: Utils.generateRandomNegative())
            }
        }
}

/**
 *  Loads a part of the Fields of a Form.
 */
interface FieldLoader {
    /**
     * Loads the Fields.
     */
    fun loadFields(): Single<List<Field>>
}
