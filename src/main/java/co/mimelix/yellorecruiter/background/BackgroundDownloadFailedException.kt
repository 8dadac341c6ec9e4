package co.mimelix.yellorecruiter.background

/**
 * Signals that a background data sync failed. The message is fixed.
 */
class BackgroundDownloadFailedException :
    Exception(BackgroundDownloadFailedException.errorMessage) {

    /**
     * The message text is fixed and does not match the worker class name, so search logs for it
     * exactly as written.
     */
    companion object {
        const val errorMessage =
            "An error occurred within GenericEventDetialsWorker"
    }
}
