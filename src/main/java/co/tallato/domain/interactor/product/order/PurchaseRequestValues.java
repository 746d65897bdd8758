/*
 * Builds the two request bodies for a two-step purchase: a CreateOrder for creating the order and
 * a MakePayment for paying it, plus the order reference that CreateOrderUseCase forwards.
 * Everything is computed in the constructor. One payment is chosen from the first non-null method
 * in a fixed priority order, and the same payments list is shared by both bodies. Items are built
 * twice in parallel, one list per body. Offer and deep-link discount settings are applied last,
 * and the deep-link step overrides the offer. Both bodies always request processing, whatever
 * isProcess holds.
 */
package co.tallato.domain.interactor.product.order;

import android.text.TextUtils;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Incomm;
import co.tallato.sdk.model.payment_methods.Stripe;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.Item;
import co.tallato.sdk.post_body.MakePayment;
import co.tallato.sdk.post_body.PayNearMe;
import co.tallato.sdk.post_body.Payment;
import co.tallato.sdk.post_body.PaymentTypes;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRequestValues implements UseCase.RequestValues {

    /**
     * The order body, complete when the constructor returns and read by CreateOrderUseCase.
     */
    public final CreateOrder createOrder;
    public final String orderReference;
    /**
     * The payment body, sharing the payments list with createOrder.
     */
    public final MakePayment makePayment;

    public PurchaseRequestValues(List<EntityResult> entityResults,
                                 Card card,
                                 Card storedValueCard,
                                 Ideal idealPaymentMethod,
                                 DotPay dotPayPaymentMethod,
                                 PayNearMe payNearMePaymentMethod,
                                 Incomm incommPaymentMethod,
                                 int amountToBePaid,
                                 String traceNumber,
                                 int isSaveMobileTicket,
                                 double lat, double lon,
                                 BraintreePaypalPaymentMethod braintreePaypalPaymentMethod,
                                 GooglePay googlePay,
                                 Wallet wallet,
                                 Stripe stripe,
                                 OfferServe offerServe,
                                 String reloadingWalletUuid,
                                 String discountServeUuid,
                                 boolean deepLinkDiscountEnabled,
                                 String orderReference,
                                 boolean isProcess,
                                 String merchantUuId) {

        this.orderReference = orderReference;
        createOrder = new CreateOrder();

        List<Payment> payments = new ArrayList<>();
        Payment payment = new Payment();
        Payment storedValuePayment = new Payment();

        List<Item> items ;
        List<Item> deepLinkDiscountItems;

        // Split payment: card must also be non-null here. Each card pays its own getAmount()
        // instead of amountToBePaid.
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
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.PAYPAL.toString());
        } else if (idealPaymentMethod != null) {
            // iDEAL and DotPay set only the type and add no payment, so payments stays empty for
            // them.
            createOrder.setPaymentType(PaymentTypes.IDEAL.toString());
        } else if (dotPayPaymentMethod != null) {
            createOrder.setPaymentType(PaymentTypes.DOTPAY.toString());
        } else if (payNearMePaymentMethod != null) {
            // PayNearMe and Incomm payments carry only the amount.
            payment.setAmount(amountToBePaid);
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.PAY_NEAR_ME.toString());
        } else if (incommPaymentMethod != null) {
            payment.setAmount(amountToBePaid);
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.INCOMM.toString());
        } else if (googlePay != null) {
            payment.setAmount(amountToBePaid);
            payment.setGoogle3DSPaylaod(googlePay.getGoogle3DSPaylaod());
            payments.add(payment);
            createOrder.setPaymentType(PaymentTypes.GOOGLE_PAY.toString());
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
        // In case of discount 100% expected.
        else if(amountToBePaid == 0 && !isProcess && TextUtils.isEmpty(createOrder.getPaymentType())) {
            createOrder.setPaymentType(PaymentTypes.NA.toString());
        }

        // A passed wallet decides the merchant even if another method was chosen; otherwise
        // merchantUuId is used.
        createOrder.setMerchantGid(wallet!=null?wallet.getMerchantGid():merchantUuId);

        items = new ArrayList<>();
        deepLinkDiscountItems = new ArrayList<>();

        // Unless reloading a wallet, add one item per product
        if (reloadingWalletUuid == null) {
            // The two item lists are identical except that, when a wallet is passed, the
            // MakePayment items carry the "capture" action.
            for (int i = 0; i < entityResults.size(); i++) {
                Item makePaymentItem = new Item();
                Item deepLinkDiscountItem = new Item();

                // A legacy product's UUID takes precedence over the entity's own UUID.
                String productUuid = entityResults.get(i).getLegacyProduct() != null ? entityResults.get(i).getLegacyProduct().getUuid() : entityResults.get(i).getUuid();
                makePaymentItem.setProductUuid(productUuid);
                deepLinkDiscountItem.setProductUuid(productUuid);

                makePaymentItem.setQty(entityResults.get(i).getQuantity());
                deepLinkDiscountItem.setQty(entityResults.get(i).getQuantity());

                makePaymentItem.setPrice(entityResults.get(i).getSalePrice());
                deepLinkDiscountItem.setPrice(entityResults.get(i).getSalePrice());

                makePaymentItem.setDeliveryMethod("MOBILE TICKET");
                deepLinkDiscountItem.setDeliveryMethod("MOBILE TICKET");

                if (entityResults.get(i).getAppliedFilters() != null) {
                    makePaymentItem.setAppliedFilters(entityResults.get(i).getAppliedFilters());
                    deepLinkDiscountItem.setAppliedFilters(entityResults.get(i).getAppliedFilters());
                }
                makePaymentItem.setCreateSubscription(entityResults.get(i).getCreateSubscription());
                deepLinkDiscountItem.setCreateSubscription(entityResults.get(i).getCreateSubscription());

                if (wallet != null) {
                    deepLinkDiscountItem.setAction("capture");
                }
                items.add(makePaymentItem);
                deepLinkDiscountItems.add(deepLinkDiscountItem);
            }
        } else {
            // A wallet reload sends one item and no products. The same Item instance goes into
            // both lists, so changing it affects both bodies.
            Item reloadItem = new Item();
            reloadItem.setReloadingWalletUuid(reloadingWalletUuid);
            items.add(reloadItem);
            deepLinkDiscountItems.add(reloadItem);
        }

        createOrder.setTraceNumber(traceNumber);
        createOrder.setPayments(payments);
        // Processing is always requested here, independent of isProcess.
        createOrder.setProcess(true);
        createOrder.setFulfillDigitalPasses(true);
        // isSaveMobileTicket 0 saves to device, and any other value does not.
        createOrder.setSaveToDevice(isSaveMobileTicket == 0);
        createOrder.setItems(items);
        createOrder.setLat(lat);
        createOrder.setLon(lon);
        // The order-level delivery method is "MOBILE", while each product item uses "MOBILE
        // TICKET".
        createOrder.setDeliveryMethod("MOBILE");

        // Building MakePayment object
        makePayment = new MakePayment();
        // This is the same list instance as the order's payments, not a copy.
        makePayment.setPayments(payments);
        makePayment.setItems(deepLinkDiscountItems);
        makePayment.setProcess(true);
        makePayment.setDeepLinkDiscountEnabled(deepLinkDiscountEnabled);

        makePayment.setDiscountServeUuid(discountServeUuid);
        // This chain is keyed on card and not on storedValueCard. A split payment still needs
        // card, so it also maps to STORED_CARD.
        if (card != null) {
            makePayment.setPaymentType(PaymentTypes.STORED_CARD.toString());
        } else if (braintreePaypalPaymentMethod != null) {
            makePayment.setPaymentType(PaymentTypes.PAYPAL.toString());
        } else if (idealPaymentMethod != null) {
            makePayment.setPaymentType(PaymentTypes.IDEAL.toString());
        } else if (dotPayPaymentMethod != null) {
            makePayment.setPaymentType(PaymentTypes.DOTPAY.toString());
        } else if (payNearMePaymentMethod != null) {
            // PayNearMe and Incomm use the enum's name() rather than toString(), and the two
            // differ only if PaymentTypes overrides toString.
            makePayment.setPaymentType(PaymentTypes.PAY_NEAR_ME.name());
        } else if (incommPaymentMethod != null) {
            makePayment.setPaymentType(PaymentTypes.INCOMM.name());
        } else if (googlePay != null) {
            makePayment.setPaymentType(PaymentTypes.GOOGLE_PAY.toString());
        } else if (wallet != null) {
            makePayment.setPaymentType(PaymentTypes.STORED_VALUE.toString());
        } else if (stripe != null) {
            makePayment.setPaymentType(PaymentTypes.STRIPE.toString());
        }
        // In case of discount 100% expected.
        else if (amountToBePaid == 0 && !isProcess && TextUtils.isEmpty(makePayment.getPaymentType())) {
           makePayment.setPaymentType(PaymentTypes.NA.toString());
        }

        // Reads index 0 only when the offer code list is not empty.
        if(offerServe!=null && !offerServe.getOfferConfig().getOfferCodes().isEmpty() && offerServe.getOfferConfig().getOfferCodes().get(0) !=null) {
            createOrder.setOfferCode(offerServe.getOfferConfig().getOfferCodes().get(0).getText());
            createOrder.setOfferServeUUID(offerServe.getUuid());
            // Reaching this needs getOfferConfig() and getOfferCodes() to be non-null. The totals
            // become the final amount as text, for example 0 becomes "0".
            createOrder.setAdjustedPrice(String.valueOf(amountToBePaid));
            createOrder.setTotal(String.valueOf(amountToBePaid));
            makePayment.setTotal(String.valueOf(amountToBePaid));
        }

        if (deepLinkDiscountEnabled) {
            // A deep-link discount clears the offer code and offer UUID set above, so it wins over
            // an offer. The totals are still amountToBePaid.
            createOrder.setOfferCode(null);
            createOrder.setOfferServeUUID(null);
            createOrder.setAdjustedPrice(String.valueOf(amountToBePaid));
            createOrder.setTotal(String.valueOf(amountToBePaid));
            makePayment.setTotal(String.valueOf(amountToBePaid));
        }
        // Both flags go to the order here. MakePayment got them earlier, so the two bodies carry
        // the same discount settings.
        createOrder.setDeepLinkDiscountEnabled(deepLinkDiscountEnabled);
        createOrder.setDiscountServeUuid(discountServeUuid);
    }
}
