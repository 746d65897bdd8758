/*
 * When online, sets pendingAction and asks the view model to delete the fragment's autoload, with
 * a wallet uuid that may be null; offline, shows a connection error dialog.
 */
package co.tallato.autoload

/**
 * Delete Autoload Function
 */
internal class DeleteAutoloadAction(private val fragment: AutoloadFragment) : Function0<Unit> {
    override fun invoke() {
        if (fragment.isOnline) {
            fragment.pendingAction = 3
            val fareMediumId = fragment.fareMediumId
            fragment.viewModel.deleteAutoload(fareMediumId, fragment.wallet?.uuid)
        } else {
            fragment.connectionErrorDialog { ConnectionRetryNoOp() }
        }
    }
}
