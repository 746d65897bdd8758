/*
 * Turns a payment response into what a redirect-based payment screen needs: a return URL, a query
 * string built from the payment fields, barcode details and the provider's redirect action. It
 * reuses the payment use case's observable and does all reshaping in one map step. When the
 * response has no payment fields, all four strings come back empty.
 */
package co.tallato.domain.interactor.product.order.ideal;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.incomm.IncommBarcodeDetail;
import co.tallato.domain.repository.ProductRepository;

import com.adyen.checkout.components.model.payments.response.RedirectAction;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;

public class GetPaymentUrlUseCase extends UseCase<MakePaymentRequestValues, GetPaymentUrlUseCase.ReturnValue, ProductRepository> {

    private final MakePaymentUseCase makePaymentUseCase;

    public GetPaymentUrlUseCase(ProductRepository productRepository,
                                Scheduler subscribeScheduler,
                                Scheduler observeScheduler,
                                Application application,
                                MakePaymentUseCase makePaymentUseCase) {
        super(productRepository, subscribeScheduler, observeScheduler, application);
        this.makePaymentUseCase = makePaymentUseCase;
    }

    @Override
    protected Observable<ReturnValue> buildObservable(MakePaymentRequestValues makePaymentRequestValues) {
        return makePaymentUseCase
                .buildObservable(makePaymentRequestValues)
                .observeOn(subscribeScheduler)
                .map(BMResponse::getData)
                .map(data -> {
                    // These empty defaults are what callers get when the payment map is null or
                    // empty. A map that is present but lacks one of the looked-up keys gives null
                    // for that field instead.
                    String returnUrl = "";
                    String queryString = "";
                    String accountNumber = "";
                    String iconUrl = "";
                    String orgName = "";
                    Map<String, String> payment = data.getPayment();
                    if (payment != null && payment.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        returnUrl = payment.get("url");
                        accountNumber = payment.get("account_number");
                        iconUrl = payment.get("icon_url");
                        orgName = payment.get("org_name");
                        // Every payment entry except the url itself goes into the query string
                        for (Iterator<String> iterator = payment.keySet().iterator(); iterator.hasNext(); ) {
                            String key = iterator.next();
                            if (key.equals("url")) {
                                continue;
                            }
                            builder.append(String.format("%s=%s", key, URLEncoder.encode(payment.get(key))));
                            if (iterator.hasNext()) {
                                builder.append("&");
                            }
                        }
                        queryString = builder.toString();
                    }
                    return new ReturnValue(returnUrl, queryString, new IncommBarcodeDetail(accountNumber, iconUrl, orgName), data.getAction());
                });
    }

    /**
     * Holder for the four results. As a non-static inner class, each instance also keeps a
     * reference to the use case that created it.
     */
    public class ReturnValue {
        public final String url;
        public final String queryString;
        public final IncommBarcodeDetail barcodeDetail;
        public final RedirectAction action;

        public ReturnValue(String url, String queryString, IncommBarcodeDetail barcodeDetail, RedirectAction action) {
            this.url = url;
            this.queryString = queryString;
            this.barcodeDetail = barcodeDetail;
            this.action = action;
        }
    }
}
