/*
 * View contract: form display from its parent interfaces, plus one callback for an accepted
 * voucher code.
 */
package co.tallato.authentication.voucher_code;

import co.tallato.authentication.BaseFormlyView;
import co.tallato.mvp.MvpView;

public interface VoucherCode$View extends MvpView, BaseFormlyView {

    void submitVoucherCodeSuccessFull();

}
