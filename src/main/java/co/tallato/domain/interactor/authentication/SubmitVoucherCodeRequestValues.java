/*
 * Holds the voucher code map, keyed and valued by strings, that SubmitVoucherCode passes to the
 * repository.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;

import java.util.Map;

public class SubmitVoucherCodeRequestValues implements UseCase.RequestValues {
	final Map<String, String> voucherCodes;

	public SubmitVoucherCodeRequestValues(Map<String, String> voucherCodes) {
		this.voucherCodes = voucherCodes;
	}
}
