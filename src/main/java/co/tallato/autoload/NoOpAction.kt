package co.tallato.autoload

/**
 * No op callback
 */
internal object NoOpAction : Function0<Unit> {
    /**
     * Shared do-nothing callback.
     */
    override fun invoke() {
        // no op
    }
}
