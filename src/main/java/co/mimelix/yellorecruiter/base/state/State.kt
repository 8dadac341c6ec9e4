package co.mimelix.yellorecruiter.base.state

/**
 * Data for anything that needs to be stored long term should live in the object that implemented
 * this interface.
 */
interface State {

    /**
     * This is used to notify the UI when data needed to invalidate it's view has changed.
     */
    val isInvalidated: Boolean
}
