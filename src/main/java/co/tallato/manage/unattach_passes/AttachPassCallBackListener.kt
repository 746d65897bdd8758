/*
 * Callback contract that delivers the selected passes together with their shared rider types.
 */
package co.tallato.manage.unattach_passes

import co.tallato.sdk.Pass
import co.tallato.sdk.RiderType

interface AttachPassCallBackListener {
    fun onPassesSelected(items: List<Pass>, commonTypes: List<RiderType>)
}
