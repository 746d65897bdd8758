/*
 * Turns a cart, one chosen payment method, an optional offer and stored-value details into a
 * single CreateOrder request body held in createOrder, which PurchaseOrderUseCase sends to the
 * repository. All the work happens in the constructor. It first builds a payment from the first
 * non-null method in a fixed priority order. It then sets the merchant, builds the line items and
 * applies the offer. Last it fills the order-wide flags and attaches stored value and a reload
 * item, and later steps override flags that earlier ones set.
 */
package co.tallato.domain.interactor.product;

import android.text.TextUtils;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Incomm;
import co.tallato.sdk.model.payment_methods.Stripe;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.Item;
import co.tallato.sdk.post_body.Payment;
import co.tallato.sdk.post_body.PaymentTypes;
import co.tallato.sdk.post_body.StoredValue;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class PurchaseOrderRequestValues implements UseCase.RequestValues {

    /**
     * Package-private so that PurchaseOrderUseCase, in the same package, can read the finished
     * body. It is complete once the constructor returns.
     */
    final CreateOrder createOrder;

    /**
     * isLegacy is unboxed by the NA check and the process flag, so it must not be null. When
     * several payment methods are non-null, only the first one in the chain below is used.
     */
    public PurchaseOrderRequestValues(List<EntityResult> entityResults, String faremediaUuid, boolean isStoredValue, Card card, Card storedValueCard, int amountToBePaid,
                                      String traceNumber, int isSaveMobileTicket, double lat, double lon, BraintreePaypalPaymentMethod braintreePaypalPaymentMethod, GooglePay googlePay, Incomm incomm,
                                      Wallet wallet, Stripe stripe, OfferServe offerServe, Boolean isLegacy, String reloadAmount, String merchantUuId) {
        this.createOrder = new CreateOrder();

        List<Payment> payments = new ArrayList<>();
        Payment payment = new Payment();
        Payment storedValuePayment = new Payment();
        ArrayList<Item> items;
        // Split payment: when storedValueCard is set, card must also be non-null. Each card pays
        // its own getAmount() and amountToBePaid is ignored, so the body carries two payments.
        if (storedValueCard != null) {
            payment.setAmount(card.getAmount());
            payment.setCardUuid(card.getUuid());
            payment.setCvv(card.getCvv());
            payments.add(payment);

            storedValuePayment.setAmount(storedValueCard.getAmount());
            storedValuePayment.setCardUuid(storedValueCard.getUuid());
            storedValuePayment.setCvv(storedValueCard.getCvv());
            payments.add(storedValuePayment);

            createOrder.setPaymentType(PaymentTypes.STORED_CARD.toString());
        } else if (card != null) {
            payment.setAmount(amountToBePaid);
            payment.setCardUuid(card.getUuid());
            payment.setCvv(card.getCvv());
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.STORED_CARD.toString());
        } else if (braintreePaypalPaymentMethod != null) {
            payment.setAmount(amountToBePaid);
            payment.setPayPalNonce(braintreePaypalPaymentMethod.getPayPalNonce());
            payment.setPayPalToken(braintreePaypalPaymentMethod.getToken());
            createOrder.setPaymentType(PaymentTypes.PAYPAL.toString());
            payments.add(payment);
        } else if (googlePay != null) {
            payment.setAmount(amountToBePaid);
            payment.setGoogle3DSPaylaod(googlePay.getGoogle3DSPaylaod());
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.GOOGLE_PAY.toString());
        } else if (incomm != null) {
            payment.setAmount(amountToBePaid);
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.INCOMM.toString());
        } else if (wallet != null) {
            payment.setAmount(amountToBePaid);
            payment.setWalletUuid(wallet.getUuid());
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.STORED_VALUE.toString());
        } else if (stripe != null) {
            payment.setAmount(amountToBePaid);
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.STRIPE.toString());
        }

        // The merchant comes from the wallet whenever a wallet is passed, even if an earlier
        // branch chose another payment method. Otherwise the merchantUuId argument is used.
        createOrder.setMerchantGid(wallet!=null?wallet.getMerchantGid():merchantUuId);

        // In case of discount 100% expected.
        if(amountToBePaid == 0 && !isLegacy && TextUtils.isEmpty(createOrder.getPaymentType())) {
            // TextUtils.isEmpty is true for null or "". So with amountToBePaid 0, a non-legacy
            // order and no method, the type becomes NA; with a card it stays STORED_CARD.
            createOrder.setPaymentType(PaymentTypes.NA.toString());
        }

        items = new ArrayList<>();
        // Stored-value purchases send no product items. The reload step at the end may still give
        // them a one-item list.
        if (!isStoredValue) {
            for (int i = 0; i < entityResults.size(); i++) {
                Item item = new Item();
                // A legacy product's UUID takes precedence over the entity's own UUID.
                item.setProductUuid(entityResults.get(i).getLegacyProduct() != null ? entityResults.get(i).getLegacyProduct().getUuid() : entityResults.get(i).getUuid());
                item.setQty(entityResults.get(i).getQuantity());
                item.setPrice(entityResults.get(i).getSalePrice());
                if (entityResults.get(i).getAppliedFilters() != null)
                    item.setAppliedFilters(entityResults.get(i).getAppliedFilters());
                item.setCreateSubscription(entityResults.get(i).getCreateSubscription());
                // Input fields are copied only when the entity reports a non-null required flag
                // and actually has fields.
                if(entityResults.get(i).getInputFieldRequired() != null) {
                    if(entityResults.get(i).getInputFields() != null) {
                        item.setInputFields(entityResults.get(i).getInputFields());
                    }
                }
                items.add(item);
            }
            createOrder.setItems(items);
        } else {
            createOrder.setItems(null);
        }

        // Logged at error priority through Timber. It has no effect on the order body.
        Timber.e("Faremediauuid: " + faremediaUuid);

        // Reads index 0 only when present, so an offer with an empty code list is skipped.
        if (offerServe!=null && !offerServe.getOfferConfig().getOfferCodes().isEmpty() && offerServe.getOfferConfig().getOfferCodes().get(0) !=null) {
            createOrder.setOfferCode(offerServe.getOfferConfig().getOfferCodes().get(0).getText());
            createOrder.setOfferServeUUID(offerServe.getUuid());
            // Total and adjusted price are both the final amountToBePaid as text, for example 250
            // becomes "250". Reaching this needs getOfferConfig() and getOfferCodes() to be
            // non-null.
            createOrder.setTotal(String.valueOf(amountToBePaid));
            createOrder.setAdjustedPrice(String.valueOf(amountToBePaid));
        }

        createOrder.setTraceNumber(traceNumber);
        createOrder.setPayments(payments);
        // The process flag simply mirrors isLegacy.
        createOrder.setProcess(isLegacy);
        createOrder.setFulfillDigitalPasses(true);
        // isSaveMobileTicket 0 means save to device, and any other value means don't. A faremedia
        // UUID forces it back to false below.
        createOrder.setSaveToDevice(isSaveMobileTicket == 0);
        createOrder.setLat(lat);
        createOrder.setLon(lon);

        // The stored value amount is the first price adjustment's list price when this is a
        // stored-value purchase and the offer has adjustments. Otherwise it is amountToBePaid. For
        // example, with a list price of 1000 and 900 paid after a discount, the stored value is
        // 1000.
        if (faremediaUuid != null) {
            StoredValue storedValue = null;
            if(isStoredValue &&
                    offerServe!=null &&
                        offerServe.getOfferConfig().getPriceAdjustments()!=null
                            && !offerServe.getOfferConfig().getPriceAdjustments().isEmpty()) {
                int listPrice = offerServe.getOfferConfig().getPriceAdjustments().get(0).getListPrice();
                storedValue = new StoredValue(faremediaUuid, listPrice);
            } else {
                storedValue = new StoredValue(faremediaUuid, amountToBePaid);
            }
            createOrder.setStoredValue(storedValue);
            createOrder.setSaveToDevice(false);
        }
        if (isStoredValue) {
            // Overrides the true set above, so stored-value orders never request digital pass
            // fulfilment.
            createOrder.setFulfillDigitalPasses(false);
        }
        // The reloadAmount value is sent as the reloading wallet UUID. It is appended to items, so
        // a stored-value order whose items were set to null ends up with a list holding only this
        // item.
        if (reloadAmount != null) {
            Item item = new Item();
            item.setReloadingWalletUuid(reloadAmount);
            items.add(item);
            createOrder.setItems(items);
        }
    }
}
