// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here):
// no Google Pay on this device, so isReadyToPay always completes with false.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public int getEnvironment() {
        return environment;
    }
}
