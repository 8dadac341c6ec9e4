/*
 * Provides the app's RxTransformer through RxTransformerImpl's getInstance factory.
 */
package co.mimelix.yellorecruiter

import co.mimelix.yellorecruiter.utils.RxTransformer
import co.mimelix.yellorecruiter.utils.RxTransformerImpl

class RxModule {

    fun providesTransformer(): RxTransformer {
        return RxTransformerImpl.getInstance()
    }

}
