package co.tallato.autoload

/**
 * No op callback for the connection error dialog
 */
internal object ConnectionRetryNoOp : Function0<Unit> {
    /**
     * Used where the dialog needs a callback but nothing should happen.
     */
    override fun invoke() {
        // no op
    }
}
