/*
 * Stand-in for the transit backend (part of BackendStandIn): payment methods, store search, carts,
 * orders and their charges, passes, subscriptions, notifications and other per-customer data.
 */
package co.tallato.stub.backend;

import static co.tallato.stub.backend.BackendStandIn.arr;
import static co.tallato.stub.backend.BackendStandIn.bool;
import static co.tallato.stub.backend.BackendStandIn.byField;
import static co.tallato.stub.backend.BackendStandIn.clock;
import static co.tallato.stub.backend.BackendStandIn.digits;
import static co.tallato.stub.backend.BackendStandIn.filter;
import static co.tallato.stub.backend.BackendStandIn.find;
import static co.tallato.stub.backend.BackendStandIn.id;
import static co.tallato.stub.backend.BackendStandIn.intParam;
import static co.tallato.stub.backend.BackendStandIn.iso;
import static co.tallato.stub.backend.BackendStandIn.json;
import static co.tallato.stub.backend.BackendStandIn.now;
import static co.tallato.stub.backend.BackendStandIn.num;
import static co.tallato.stub.backend.BackendStandIn.obj;
import static co.tallato.stub.backend.BackendStandIn.objects;
import static co.tallato.stub.backend.BackendStandIn.page;
import static co.tallato.stub.backend.BackendStandIn.parseTime;
import static co.tallato.stub.backend.BackendStandIn.require;
import static co.tallato.stub.backend.BackendStandIn.secret;
import static co.tallato.stub.backend.BackendStandIn.str;

import co.tallato.stub.backend.BackendStandIn.Account;
import co.tallato.stub.backend.BackendStandIn.Call;
import co.tallato.stub.backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class PaymentsAndOrders {

    private final BackendStandIn s;

    private PaymentsAndOrders(BackendStandIn s) {
        this.s = s;
    }

    static void register(BackendStandIn s) {
        new PaymentsAndOrders(s).routes();
    }

    // ------------------------------------------------------------------ payment methods

    private static String cardType(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("^(5[1-5]|2[2-7]).*")) return "Mastercard";
        if (number.matches("^3[47].*")) return "American Express";
        if (number.matches("^(6011|65).*")) return "Discover";
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int k = 0; k < number.length(); k++) {
            int d = number.charAt(number.length() - 1 - k) - '0';
            if (k % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private JsonObject addCard(Account a, JsonObject card) {
        if (card == null) throw new Fail(400, "Card details are required");
        String number = require(card, "card_number", "card_number").replaceAll("[\\s-]", "");
        String type = cardType(number);
        if (!number.matches("\\d{13,19}") || !luhn(number) || type == null) throw new Fail(400, "Card number is not valid");
        int month = intParam(str(card, "expiration_month"), 0);
        int year = intParam(str(card, "expiration_year"), 0);
        if (year < 100) year += 2000;
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) throw new Fail(400, "Card has expired");
        String cvv = str(card, "cvv2", "cvv");
        if (cvv != null && !cvv.matches("\\d{3,4}")) throw new Fail(400, "Security code is not valid");
        String last4 = number.substring(number.length() - 4);
        for (JsonObject c : a.cards)
            if (last4.equals(str(c, "last_four")) && type.equals(str(c, "type_name"))) throw new Fail(409, "This card is already saved");
        List<String> types = Arrays.asList("Visa", "Mastercard", "American Express", "Discover");
        JsonObject c = obj("uuid", id(), "nickname", str(card, "nickname") == null ? type + " " + last4 : str(card, "nickname"),
                "type_id", types.indexOf(type) + 1, "type_name", type, "last_four", last4,
                "expiration_date", String.format("%02d/%d", month, year), "cvv_required", true, "cvv", null,
                "is_default", a.cards.isEmpty(), "is_accepted", true, "is_commuter_benefit_card", bool(card, "is_commuter_benefit_card"));
        a.cards.add(c);
        return c;
    }

    private JsonObject addPaypal(Account a, JsonObject b) {
        String nonce = require(b, "payment method nonce", "braintree_payment_method_nonce", "payment_method_nonce", "nonce");
        // Braintree turns a single-use payment method nonce into a stored payment method through
        // its gateway and returns the token. This stub builds the token locally from the nonce's
        // hash and random digits, with no call to Braintree.
        JsonObject p = obj("uuid", id(), "email", str(b, "email") == null ? str(a.user, "email") : str(b, "email"),
                "token", "pp-" + Integer.toHexString(nonce.hashCode()) + "-" + digits(4), "is_default", String.valueOf(a.paypal.isEmpty() && a.cards.isEmpty()),
                "braintree_payment_method_nonce", nonce);
        a.paypal.add(p);
        return p;
    }

    private JsonObject storedWallets(Account a) {
        return obj("consolidated_amount", a.wallets.stream().mapToInt(w -> num(w, "available_amount", 0)).sum(),
                "wallets", a.wallets, "currency_code", str(s.catalogue(), "currency"));
    }

    private JsonObject paymentMethods(Account a) {
        JsonObject methods = obj("cards", a.cards, "paypal_accounts", obj("braintree_paypal_payment_methods", a.paypal),
                "stored_wallets", storedWallets(a), "braintree_paypal_payment_methods", a.paypal,
                "ideal", null, "google_wallet", null, "dotpay", null, "pay_near_me", null, "incomm", null, "stripe", null);
        return obj("payment_methods", methods, "cards", a.cards, "braintree_paypal_payment_methods", a.paypal,
                "stored_wallets", storedWallets(a), "success", true);
    }

    private JsonObject setDefault(Account a, String uuid, JsonObject b) {
        String target = uuid != null ? uuid : require(b, "uuid", "uuid");
        boolean isDefault = !b.has("is_default") || bool(b, "is_default");
        List<JsonObject> all = new ArrayList<>(a.cards);
        all.addAll(a.paypal);
        all.addAll(a.wallets);
        JsonObject chosen = find(all, "uuid", target, "Payment method");
        for (JsonObject m : all) {
            boolean on = m == chosen ? isDefault : isDefault ? false : bool(m, "is_default");
            if (a.paypal.contains(m)) m.addProperty("is_default", String.valueOf(on));
            else m.addProperty("is_default", on);
        }
        return paymentMethods(a);
    }

    private JsonObject deleteMethod(Account a, String uuid) {
        for (List<JsonObject> list : List.of(a.cards, a.paypal, a.wallets))
            for (JsonObject m : list)
                if (uuid.equals(str(m, "uuid")) || uuid.equals(str(m, "token"))) {
                    if (list == a.wallets && num(m, "available_amount", 0) > 0) throw new Fail(400, "Wallet still holds a balance");
                    for (JsonObject sub : a.subscriptions)
                        if (uuid.equals(str(sub, "card_uuid")) && "active".equals(str(sub, "status")))
                            throw new Fail(409, "Card pays an active subscription");
                    list.remove(m);
                    a.autoloads.values().removeIf(al -> uuid.equals(str(al, "card_uuid")));
                    return paymentMethods(a);
                }
        throw new Fail(404, "Payment method not found");
    }

    // ------------------------------------------------------------------ store search

    /** Each applied filter as {key, value}, whether the app sent names or the uuids of filters/values. */
    private List<String[]> resolve(JsonArray applied) {
        List<String[]> out = new ArrayList<>();
        for (JsonObject f : objects(applied)) {
            String key = str(f, "key", "filter_uuid");
            String value = str(f, "value", "filter_value", "uuid");
            for (JsonObject def : objects(arr(s.catalogue(), "filters"))) {
                if (!(str(def, "field_keyname").equals(key) || str(def, "uuid").equals(key))) continue;
                key = str(def, "field_keyname");
                for (JsonObject v : objects(arr(def, "values"))) if (str(v, "uuid").equals(value)) value = str(v, "value");
            }
            if (key != null && value != null) out.add(new String[]{key, value});
        }
        return out;
    }

    private JsonObject search(Call c) {
        JsonObject b = c.body();
        String ret = str(b, "return") == null ? "ENTITY" : str(b, "return").toUpperCase();
        List<String[]> applied = resolve(arr(b, "applied_filters"));
        List<String> uuids = new ArrayList<>();
        for (JsonObject k : objects(arr(b, "keyword_search"))) for (JsonElement u : arr(k, "uuid")) uuids.add(u.getAsString());
        String org = c.q("organization_uuid");
        List<JsonObject> matching = match(applied, uuids, org);
        JsonObject sort = objects(arr(b, "sort")).stream().findFirst().orElse(obj("key_name", "list_priority", "order", "asc"));
        matching.sort(byField(str(sort, "key_name"), "desc".equalsIgnoreCase(str(sort, "order"))));
        JsonArray appliedOut = new JsonArray();
        for (String[] kv : applied) appliedOut.add(appliedFilter(kv[0], kv[1]));
        JsonArray results = new JsonArray();
        if (ret.equals("FILTER")) {
            for (JsonObject def : objects(arr(s.catalogue(), "filters"))) {
                String key = str(def, "field_keyname");
                // Each filter lists the values open under the other filters, and its own applied value (null if none).
                List<String[]> others = applied.stream().filter(kv -> !kv[0].equals(key)).collect(Collectors.toList());
                List<JsonObject> open = match(others, uuids, org);
                JsonArray own = null;
                for (String[] kv : applied) if (kv[0].equals(key)) (own = own == null ? new JsonArray() : own).add(appliedFilter(kv[0], kv[1]));
                JsonArray values = new JsonArray();
                for (JsonObject v : objects(arr(def, "values")))
                    if (open.stream().anyMatch(p -> str(v, "value").equals(str(p.getAsJsonObject("filters"), key))))
                        values.add(obj("uuid", str(v, "uuid"), "value", str(v, "value"), "short_description", str(v, "short_description"),
                                "image_url", null, "width", null, "has_next", true, "accessibility_text", str(v, "short_description")));
                if (values.size() > 0)
                    results.add(obj("uuid", str(def, "uuid"), "type", "FILTER", "display_name", str(def, "display_name"),
                            "label_name", str(def, "display_name"), "placeholder_text", str(def, "display_name"), "field_keyname", key, "filter_type", str(def, "filter_type"),
                            "required", false, "values", values, "applied", own, "list_priority", def.get("list_priority"),
                            "status", 1, "cost_price", 0, "list_price", 0, "sale_price", 0, "create_subscription", false, "quantity", 0));
            }
        } else {
            for (JsonObject p : matching) {
                JsonObject e = s.entityOf(p);
                e.add("applied", appliedOut);
                results.add(e);
            }
        }
        return obj("results", results, "applied_filters", appliedOut, "success", true);
    }

    private List<JsonObject> match(List<String[]> applied, List<String> uuids, String org) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject p : s.productList()) {
            JsonObject f = p.getAsJsonObject("filters");
            boolean ok = applied.stream().allMatch(kv -> kv[1].equals(str(f, kv[0])));
            if (!uuids.isEmpty()) ok &= uuids.contains(str(p, "uuid")) || f.entrySet().stream().anyMatch(e -> valueUuids(e.getKey(), e.getValue().getAsString()).stream().anyMatch(uuids::contains));
            if (org != null) ok &= org.equals(str(p, "organization_uuid")) || org.equals(str(s.agencyByUuid(str(p, "organization_uuid")), "legacy_uuid"));
            if (ok) matching.add(p);
        }
        return matching;
    }

    private List<String> valueUuids(String key, String value) {
        List<String> out = new ArrayList<>();
        for (JsonObject def : objects(arr(s.catalogue(), "filters")))
            if (key.equals(str(def, "field_keyname")))
                for (JsonObject v : objects(arr(def, "values"))) if (value.equals(str(v, "value"))) out.add(str(v, "uuid"));
        return out;
    }

    private JsonObject appliedFilter(String key, String value) {
        for (JsonObject def : objects(arr(s.catalogue(), "filters")))
            if (key.equals(str(def, "field_keyname")))
                for (JsonObject v : objects(arr(def, "values")))
                    if (value.equals(str(v, "value")))
                        return obj("key", key, "value", value, "filter_uuid", str(def, "uuid"), "filter_value", str(v, "uuid"),
                                "uuid", str(v, "uuid"), "type", str(def, "filter_type"), "short_name", str(v, "short_description"),
                                "long_name", str(def, "display_name") + ": " + str(v, "short_description"));
        return obj("key", key, "value", value);
    }

    // ------------------------------------------------------------------ pricing and orders

    private JsonObject offer(String code) {
        if (code == null) return null;
        for (JsonObject o : objects(arr(s.catalogue(), "offers"))) if (code.equalsIgnoreCase(str(o, "code"))) return o;
        throw new Fail(404, "Offer code is not valid");
    }

    /** The offer as the app reads it: its code as text, and each product line's price after the offer's share of it. */
    private static JsonObject offerServe(JsonObject o, JsonArray lines, int discountable, int off) {
        if (o == null) return null;
        JsonArray adjustments = new JsonArray();
        for (JsonObject line : objects(lines)) {
            if (str(line, "product_uuid") == null) continue;
            int total = num(line, "total", 0);
            int share = discountable == 0 ? 0 : Math.round((float) off * total / discountable);
            off -= share;
            discountable -= total;
            adjustments.add(obj("uuid", id(), "product_uuid", str(line, "product_uuid"), "product_name", str(line, "name"),
                    "list_price", total, "adjusted_price", total - share, "percentage_adjustment", false));
        }
        return obj("uuid", str(o, "uuid"), "title", str(o, "title"),
                "offer_config", obj("discount_type", str(o, "discount_type"), "usage_type", "single",
                        "offer_codes", List.of(obj("text", str(o, "code"))), "price_adjustments", adjustments,
                        "time_created", "2024-01-01T00:00:00.000Z"));
    }

    /** The app sends a wallet load as the wallet alone: its amount is what the payments carry. */
    private static JsonArray loads(JsonArray items, JsonArray payments) {
        int paid = 0;
        for (JsonObject p : objects(payments)) paid += num(p, "amount", 0);
        for (JsonObject item : objects(items))
            if (str(item, "wallet_uuid") != null && num(item, "price", 0) == 0) item.addProperty("price", paid);
        return items;
    }

    /** Order lines and totals from the catalogue's prices; the client's own prices are not trusted. */
    private JsonObject price(Account a, JsonArray items, JsonObject storedValue, String offerCode, String discountServe) {
        JsonArray lines = new JsonArray();
        int subtotal = 0;
        int discountable = 0;
        JsonObject serve = discountServe == null ? null : s.discounts().get(discountServe);
        if (discountServe != null && serve == null) throw new Fail(404, "Discount not found");
        int discount = 0;
        JsonObject loadConfig = s.catalogue().getAsJsonObject("load_config").getAsJsonObject("load_config");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject item : objects(items)) {
            int qty = Math.max(1, num(item, "qty", 1));
            String productUuid = str(item, "product_uuid");
            JsonObject line;
            if (productUuid != null) {
                JsonObject p = s.productByUuid(productUuid);
                if (counts.merge(productUuid, qty, Integer::sum) > num(p, "max_quantity_for_purchase", 10))
                    throw new Fail(400, "At most " + num(p, "max_quantity_for_purchase", 10) + " of " + str(p, "name"));
                int unit = num(p, "sale_price", 0);
                // One order line per unit, named as the app shows it (translated_label_name) and with its product.
                line = obj("uuid", id(), "product_uuid", productUuid, "name", str(p, "name"), "translated_label_name", str(p, "name"),
                        "sku", str(p, "sku"), "product", obj("uuid", productUuid, "label_name", str(p, "name"),
                                "organization_uuid", str(p, "organization_uuid"), "type_name", str(p, "product_type")),
                        "qty", 1, "price", unit, "total", unit, "organization_uuid", str(p, "organization_uuid"),
                        "create_subscription", bool(item, "create_subscription"));
                for (int k = 1; k < qty; k++) {
                    JsonObject more = line.deepCopy();
                    more.addProperty("uuid", id());
                    lines.add(more);
                    subtotal += unit;
                }
                discountable += unit * qty;
                if (serve != null)
                    for (JsonObject dp : objects(arr(serve, "products")))
                        if (productUuid.equals(str(dp, "product_uuid"))) discount += (unit - num(dp, "discounted_price", unit)) * qty;
            } else if (str(item, "wallet_uuid") != null) {
                JsonObject w = find(a.wallets, "uuid", str(item, "wallet_uuid"), "Wallet");
                int amount = num(item, "price", 0);
                if (amount < num(loadConfig, "min_wallet_load_value", 0) || amount > num(loadConfig, "max_wallet_load_value", Integer.MAX_VALUE))
                    throw new Fail(400, "Load amount is outside the allowed range");
                line = obj("uuid", id(), "wallet_uuid", str(w, "uuid"), "name", "Wallet load", "translated_label_name", "Wallet load",
                        "qty", 1, "price", amount, "total", amount);
            } else throw new Fail(400, "Order item names no product");
            subtotal += num(line, "total", 0);
            lines.add(line);
        }
        if (storedValue != null && storedValue.has("faremedia_id")) {
            int amount = num(storedValue, "amount", 0);
            if (amount <= 0) throw new Fail(400, "Stored value amount must be positive");
            JsonObject fm = FareMedia.medium(a, str(storedValue, "faremedia_id"));
            lines.add(obj("uuid", id(), "faremedia_id", str(fm, "uuid"), "name", "Stored value", "translated_label_name", "Stored value",
                    "qty", 1, "price", amount, "total", amount));
            subtotal += amount;
        }
        if (lines.isEmpty()) throw new Fail(400, "Order has no items");
        JsonObject offer = offer(offerCode);
        int offerOff = offer == null ? 0 : str(offer, "discount_type").equals("percentage") ? Math.round(discountable * num(offer, "percent_off", 0) / 100f)
                : Math.min(discountable, num(offer, "amount_off", 0));
        discount += offerOff;
        int tax = Math.round((subtotal - discount) * num(s.catalogue(), "tax_percent", 0) / 100f);
        int total = subtotal - discount + tax;
        return obj("order_items", lines, "order_items_count", lines.size(), "subtotal", subtotal, "tax", tax, "total", total,
                "original_total", subtotal, "total_order_discount", discount, "total_overridden", false, "offer_serve", offerServe(offer, lines, discountable, offerOff),
                "offer_code", offer == null ? null : str(offer, "code"), "discount_serve_uuid", discountServe);
    }

    private JsonObject newOrder(Account a, JsonObject priced, String paymentType, String deliveryMethod) {
        JsonObject merchant = s.catalogue().getAsJsonObject("merchant");
        JsonObject o = obj("uuid", id(), "reference_number", "R" + digits(8), "time_created", now(), "time_modified", now(),
                "time_purchased", null, "time_paid", null, "time_fulfilled", null, "notes", "", "merchant_uuid", str(merchant, "uuid"),
                "merchant_name", str(merchant, "name"), "merchant_currency", str(s.catalogue(), "currency"), "status", "pending",
                "status_name", "Pending", "delivery_method", deliveryMethod == null ? "digital" : deliveryMethod,
                "payment_type", paymentType, "payment_total", 0, "payments", List.of(), "refunds", 0,
                "customer", obj("uuid", a.uuid(), "email", str(a.user, "email"), "full_name", str(a.user, "full_name")),
                "client", obj("uuid", str(s.agencyByUuid(null), "legacy_uuid")),
                "billing_address", null, "shipping_address", null, "shipping_method", null, "total_override_description", null);
        priced.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        a.orders.add(0, o);
        return o;
    }

    private JsonObject orderData(JsonObject o, List<JsonObject> passes) {
        return obj("order", o, "order_uuid", str(o, "uuid"), "status", str(o, "status"), "uuid", str(o, "uuid"),
                "payment_uuid", o.getAsJsonArray("payments").isEmpty() ? null : str(o.getAsJsonArray("payments").get(0).getAsJsonObject(), "uuid"),
                "payment_type", str(o, "payment_type"), "passes", passes, "offer_serve", o.get("offer_serve"), "success", "paid".equals(str(o, "status")));
    }

    private JsonObject createOrder(Account a, JsonObject b, boolean defaultProcess) {
        JsonObject storedValue = b.has("stored_value") && b.get("stored_value").isJsonObject() ? b.getAsJsonObject("stored_value") : null;
        JsonObject priced = price(a, loads(arr(b, "items"), arr(b, "payments")), storedValue, str(b, "offer_code"), str(b, "discount_serve_uuid"));
        JsonObject o = newOrder(a, priced, str(b, "payment_type"), str(b, "delivery_method"));
        // v3.0 creates only; its payment comes in the PUT that follows.
        boolean process = defaultProcess && (!b.has("process") || bool(b, "process"));
        if (!process) return orderData(o, List.of());
        return charge(a, o, arr(b, "payments"));
    }

    /** Billing: the charge is declined unless the stand-in was told that charges are paid; stored value pays from the wallet's balance. */
    private JsonObject charge(Account a, JsonObject o, JsonArray payments) {
        if ("paid".equals(str(o, "status"))) throw new Fail(409, "Order is already paid");
        int total = num(o, "total", 0);
        String type = str(o, "payment_type") == null ? "" : str(o, "payment_type").toLowerCase();
        if (total > 0 && payments.isEmpty() && (type.contains("incomm") || type.contains("cash") || type.contains("pay_near_me"))) {
            o.addProperty("status", "awaiting_cash");
            o.addProperty("status_name", "PAYMENTS_PENDING");
            return orderData(o, List.of());
        }
        if (total > 0 && payments.isEmpty()) throw new Fail(400, "A payment is required");
        int given = 0;
        for (JsonObject p : objects(payments)) given += num(p, "amount", 0);
        if (given != 0 && given != total) throw new Fail(400, "Payments do not add up to the order total");
        boolean paid = true;
        boolean billed = payments.isEmpty();
        JsonArray records = new JsonArray();
        List<Runnable> walletDebits = new ArrayList<>();
        for (JsonObject p : objects(payments)) {
            int amount = given == 0 ? (records.isEmpty() ? total : 0) : num(p, "amount", 0);
            String cardType;
            String last4 = null;
            if (str(p, "card_uuid") != null) {
                JsonObject card = find(a.cards, "uuid", str(p, "card_uuid"), "Card");
                cardType = str(card, "type_name");
                last4 = str(card, "last_four");
            } else if (str(p, "wallet_uuid") != null) {
                JsonObject w = find(a.wallets, "uuid", str(p, "wallet_uuid"), "Wallet");
                cardType = "stored_value";
                if (num(w, "available_amount", 0) < amount) paid = false;
                walletDebits.add(() -> w.addProperty("available_amount", num(w, "available_amount", 0) - amount));
            } else if (str(p, "paypal_uuid", "braintree_paypal_payment_method_token") != null) {
                String ref = str(p, "paypal_uuid", "braintree_paypal_payment_method_token");
                a.paypal.stream().filter(x -> ref.equals(str(x, "uuid")) || ref.equals(str(x, "token"))).findFirst()
                        .orElseThrow(() -> new Fail(404, "PayPal account not found"));
                cardType = "paypal";
            } else if (p.has("ideal") || p.has("google_3ds_payload") || str(p, "braintree_payment_method_nonce") != null) {
                cardType = p.has("ideal") ? "ideal" : p.has("google_3ds_payload") ? "google_wallet" : "paypal";
            } else throw new Fail(400, "Payment names no payment method");
            if (!cardType.equals("stored_value")) billed = true;
            records.add(obj("uuid", id(), "gateway_activity_uuid", id(), "amount", amount, "card_type", cardType,
                    "card_last_four", last4, "status_name", "pending", "authorization_code", null, "sender_uuid", a.uuid(),
                    "receiver_uuid", str(o, "merchant_uuid"), "time_created", now(), "time_modified", now()));
        }
        if (billed && !s.chargesPaid()) paid = false;
        for (JsonObject r : objects(records)) {
            r.addProperty("status_name", paid ? "approved" : "declined");
            if (paid) r.addProperty("authorization_code", digits(6));
        }
        o.add("payments", records);
        o.addProperty("time_purchased", now());
        for (JsonObject line : objects(arr(o, "order_items"))) line.addProperty("time_purchased", str(o, "time_purchased"));
        o.addProperty("time_modified", now());
        if (!paid) {
            o.addProperty("status", "unpaid");
            o.addProperty("status_name", "Payment declined");
            throw new Fail(402, "Payment declined", orderData(o, List.of()));
        }
        walletDebits.forEach(Runnable::run);
        o.addProperty("payment_total", total);
        return fulfil(a, o);
    }

    /** A paid order issues its passes, loads wallets and cards, and starts subscriptions. */
    private JsonObject fulfil(Account a, JsonObject o) {
        o.addProperty("status", "paid");
        o.addProperty("status_name", "Paid");
        o.addProperty("time_paid", now());
        o.addProperty("time_fulfilled", now());
        List<JsonObject> issued = new ArrayList<>();
        for (JsonObject line : objects(arr(o, "order_items"))) {
            if (str(line, "product_uuid") != null) {
                JsonObject p = s.productByUuid(str(line, "product_uuid"));
                for (int k = 0; k < num(line, "qty", 1); k++) issued.add(issuePass(a, p, o, line));
                if (bool(line, "create_subscription") && bool(p, "subscribable")) {
                    JsonArray pays = o.getAsJsonArray("payments");
                    String card = null;
                    for (JsonObject r : objects(pays)) if (!"stored_value".equals(str(r, "card_type"))) card = str(r, "card_uuid");
                    a.subscriptions.add(obj("subscription_uuid", id(), "pass_name", str(p, "name"), "product_uuid", str(p, "uuid"),
                            "price", num(p, "sale_price", 0), "status", "active", "card_uuid", card, "backup_card_uuid", null,
                            "faremedia_id", null, "errors", List.of(), "subscription_notification_trigger", null,
                            "subscription_execution_trigger", null, "time_created", now()));
                }
            } else if (str(line, "wallet_uuid") != null) {
                JsonObject w = find(a.wallets, "uuid", str(line, "wallet_uuid"), "Wallet");
                w.addProperty("available_amount", num(w, "available_amount", 0) + num(line, "total", 0));
            } else if (str(line, "faremedia_id") != null) {
                FareMedia.load(a, FareMedia.medium(a, str(line, "faremedia_id")), num(line, "total", 0), "Stored value purchase " + str(o, "reference_number"));
            }
        }
        s.sendNotification(a, "ORDER", "Order " + str(o, "reference_number") + " paid", issued.size() + " pass(es) issued");
        if (wantsEmail(a, "ns-receipts")) s.sendMail(str(a.user, "email"), "Receipt " + str(o, "reference_number"), "order_uuid", str(o, "uuid"), "total", num(o, "total", 0));
        return orderData(o, issued);
    }

    private static boolean wantsEmail(Account a, String settingUuid) {
        for (JsonObject group : objects(a.notificationSettings))
            for (JsonObject child : objects(arr(group, "children")))
                if (settingUuid.equals(str(child, "uuid")))
                    for (JsonObject perm : objects(arr(child, "notification_permissions")))
                        if ("email".equals(str(perm, "method"))) return bool(perm, "allow");
        return false;
    }

    JsonObject issuePass(Account a, JsonObject p, JsonObject order, JsonObject line) {
        String uuid = id();
        JsonObject m = s.catalogue().getAsJsonObject("merchant");
        JsonObject merchant = obj("user_uuid", str(m, "uuid"), "full_name", str(m, "name"));
        Instant validUntil = clock().plus(num(p, "valid_days", 30), ChronoUnit.DAYS);
        JsonObject pass = obj("uuid", uuid, "token", secret(), "serial", digits(10), "status", "USABLE", "type", "PASS",
                "product_image_path", "/images/products/" + str(p, "uuid") + ".png", "locked_to_device", "", "locked_to_device_model", "",
                "locked_to_device_nickname", "", "locked_to_device_app_installation_uuid", "", "locked_to_device_expiration_time", null,
                "locked_for_status_using", false, "isActivated", false, "label_id", num(p, "label_id", 0), "label_name", str(p, "name"),
                "label_short_name", str(p, "sku"), "parent_label_id", str(p, "organization_uuid"), "parent_label_short_name", str(p, "organization_uuid"),
                "parent_label_name", str(p, "name"), "uses_count", 0, "allowed_uses", num(p, "allowed_uses", 0), "first_use", null,
                "expiration", iso(validUntil), "valid_until", iso(validUntil), "duration_minutes", num(p, "duration_minutes", 0),
                "time_created", now(), "time_modified", now(), "expiration_rule", obj(), "product_uuid", str(p, "uuid"),
                "product_label_name", str(p, "name"), "product_enablers", List.of(), "product_activation_restrictions", List.of(),
                "activation_restrictions", List.of(), "attributes", List.of(), "inventory_item_status", "fulfilled",
                "order_item", obj("uuid", line == null ? null : str(line, "uuid"), "order_uuid", order == null ? null : str(order, "uuid"),
                        "price", num(p, "sale_price", 0), "order_reference_number", order == null ? null : str(order, "reference_number"),
                        "order_time_purchased", order == null ? now() : str(order, "time_purchased")),
                "issuer", merchant, "customer", obj("user_uuid", a.uuid(), "email", str(a.user, "email")), "pass_events", List.of(passEvent(p, validUntil)),
                "encrypted_payload", java.util.Base64.getEncoder().encodeToString((uuid + ":" + a.uuid()).getBytes()),
                "theme", p.get("theme"), "product_config", obj("send_ticket_to_user_enabled", true, "product_type", str(p, "product_type")),
                "faremedia_id", null, "location", "cloud");
        a.passes.add(0, pass);
        return pass;
    }

    /** The pass at its agency's transit event: the ride window an activation opens and the day's visual-validation colours. */
    private JsonObject passEvent(JsonObject p, Instant validUntil) {
        JsonObject ag = s.agencyByUuid(str(p, "organization_uuid"));
        JsonObject vv = s.catalogue().getAsJsonObject("visual_validation");
        List<String> colours = new ArrayList<>();
        for (String k : List.of("background_primary_colour", "background_secondary_colour", "glow_primary_colour", "glow_secondary_colour")) colours.add(str(vv, k));
        JsonObject v3 = obj("uuid", id(), "time_start", now(), "time_end", iso(validUntil), "animation_images", List.of(),
                "animation_directions", List.of(), "colors", colours);
        JsonObject event = obj("uuid", "evt-" + str(ag, "uuid"), "name", str(ag, "full_name"), "short_name", str(ag, "full_name"),
                "type", "transit", "description", "", "start_date", now(), "end_date", iso(validUntil),
                "organization_full_name", str(ag, "full_name"), "venue_name", "", "v3_enabled", true, "v3", List.of(v3));
        return obj("uuid", id(), "attributes", List.of(), "expiration_rule", obj(), "expiration", iso(validUntil), "weight", 1,
                "duration_rule", obj("after_value", Math.max(1, num(p, "duration_minutes", 1)), "after_unit", 6, "at_timezone", "UTC"),
                "duration_expiration", "", "time_modified", now(), "event", event);
    }

    // ------------------------------------------------------------------ passes

    /** Brings a pass's status up to date with the clock. */
    static JsonObject refresh(JsonObject pass) {
        Instant now = clock();
        Instant validUntil = parseTime(pass, "valid_until");
        Instant expiration = parseTime(pass, "expiration");
        String status = str(pass, "status");
        if ("USING".equals(status) && expiration != null && expiration.isBefore(now)) {
            int allowed = num(pass, "allowed_uses", 0);
            boolean usesLeft = allowed > 0 && num(pass, "uses_count", 0) < allowed;
            status = usesLeft && validUntil.isAfter(now) ? "USABLE" : "EXPIRED";
            pass.addProperty("expiration", iso(validUntil));
        } else if ("USABLE".equals(status) && validUntil != null && validUntil.isBefore(now)) status = "EXPIRED";
        pass.addProperty("status", status);
        pass.addProperty("locked_for_status_using", "USING".equals(status));
        pass.addProperty("isActivated", "USING".equals(status));
        return pass;
    }

    static JsonObject pass(Account a, String uuid) {
        return refresh(find(a.passes, "uuid", uuid, "Pass"));
    }

    /** Activation: one use is spent and the pass runs for its product's duration. */
    static void checkActivatable(JsonObject pass) {
        switch (str(refresh(pass), "status")) {
            case "USING" -> { } // opened again in its ride window: the app shows it anew
            case "EXPIRED" -> throw new Fail(400, "Pass has expired");
            default -> {
                int allowed = num(pass, "allowed_uses", 0);
                if (allowed > 0 && num(pass, "uses_count", 0) >= allowed) throw new Fail(400, "Pass has no uses left");
            }
        }
    }

    static void activate(JsonObject pass) {
        if ("USING".equals(str(pass, "status"))) return; // no second use within the ride window
        Instant until = clock().plus(Math.max(1, num(pass, "duration_minutes", 1)), ChronoUnit.MINUTES);
        Instant validUntil = parseTime(pass, "valid_until");
        if (until.isAfter(validUntil)) until = validUntil;
        pass.addProperty("uses_count", num(pass, "uses_count", 0) + 1);
        if (str(pass, "first_use") == null) pass.addProperty("first_use", now());
        pass.addProperty("status", "USING");
        pass.addProperty("locked_for_status_using", true);
        pass.addProperty("isActivated", true);
        pass.addProperty("expiration", iso(until));
        pass.addProperty("time_modified", now());
        for (JsonObject pe : objects(arr(pass, "pass_events"))) {
            pe.addProperty("duration_expiration", iso(until));
            pe.addProperty("time_modified", now());
        }
    }

    private JsonObject useOne(Account a, String uuid) {
        JsonObject pass = pass(a, uuid);
        checkActivatable(pass);
        activate(pass);
        return obj("passes", List.of(pass), "v3_animation_images", obj(), "success", true);
    }

    private static final Map<String, String> LISTS = Map.of("available", "USABLE", "active", "USING", "expired", "EXPIRED",
            "used", "EXPIRED", "history", "EXPIRED", "usable", "USABLE,USING", "using", "USING");

    private JsonObject passList(Account a, String statusParam, int page, int perPage, String path, Map<String, String> query) {
        List<String> wanted = new ArrayList<>();
        if (statusParam != null && !statusParam.isEmpty())
            for (String st : statusParam.split(",")) wanted.addAll(List.of(LISTS.getOrDefault(st.trim().toLowerCase(), st.trim().toUpperCase()).split(",")));
        a.passes.forEach(PaymentsAndOrders::refresh);
        List<JsonObject> list = filter(a.passes, p -> wanted.isEmpty() || wanted.contains(str(p, "status")));
        JsonObject pg = page(list, page, perPage, path, query);
        return obj("passes", pg.get("items"), "pagination", pg.get("pagination"), "page_count", pg.get("page_count"),
                "total_count", pg.get("total_count"), "pass_count", list.size(), "locked_passes", List.of(), "v3_animation_images", obj());
    }

    private JsonObject issueCredited(Account a, List<JsonObject> items, boolean mustBeCreditable, String reference) {
        List<JsonObject> issued = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject p = s.productByUuid(require(item, "product_uuid", "product_uuid"));
            if (mustBeCreditable && !bool(p, "creditable")) throw new Fail(403, str(p, "name") + " can't be credited");
            for (int k = 0; k < Math.max(1, num(item, "qty", 1)); k++)
                issued.add(issuePass(a, p, obj("uuid", null, "reference_number", reference, "time_purchased", now()), null));
        }
        s.sendNotification(a, "PASS", "Passes added", issued.size() + " pass(es) were added to your account");
        return obj("passes", issued, "success", true);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // payment methods
        s.route("GET", "/v2.0/payment_methods", c -> paymentMethods(c.user()));
        s.route("GET", "/payment_methods", c -> paymentMethods(c.user()));
        s.route("POST", "/v2.0/payment_methods", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            JsonObject added;
            if (b.has("card") && b.get("card").isJsonObject()) added = addCard(a, b.getAsJsonObject("card"));
            else if (b.has("paypal_account") && b.get("paypal_account").isJsonObject()) added = addPaypal(a, b.getAsJsonObject("paypal_account"));
            else throw new Fail(400, "No card or PayPal account given");
            JsonObject r = paymentMethods(a);
            r.add("card", added);
            r.addProperty("uuid", str(added, "uuid"));
            r.addProperty("card_uuid", str(added, "uuid"));
            return r;
        });
        s.route("POST", "/cards", c -> {
            c.errorsInEnvelope = true;
            Account a = c.user();
            JsonObject r = paymentMethods(a);
            r.add("card", addCard(a, c.body()));
            return r;
        });
        s.route("DELETE", "/cards/{cardUUID}", c -> {
            c.errorsInEnvelope = true;
            return deleteMethod(c.user(), c.p("cardUUID"));
        });
        s.route("DELETE", "/v2.0/payment_methods/{uuid}", c -> deleteMethod(c.user(), c.p("uuid")));
        s.route("DELETE", "/paypal_accounts/{token}", c -> deleteMethod(c.user(), c.p("token")));
        s.route("POST", "/paypal_accounts", c -> {
            Account a = c.user();
            JsonObject r = paymentMethods(a);
            r.add("paypal_account", addPaypal(a, c.body()));
            return r;
        });
        s.route("GET", "/paypal_client_token", c -> {
            c.user();
            // Braintree client tokens are generated by its gateway for the client SDK. This stub
            // returns a random secret instead.
            return obj("braintree_client_token", secret());
        });
        s.route("PUT", "/v4.0/payment_methods", c -> setDefault(c.user(), null, c.body()));
        s.route("PUT", "/payment_methods/{paymentMethodUUID}", c -> setDefault(c.user(), c.p("paymentMethodUUID"), c.body()));
        s.route("POST", "/wallet", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            String name = str(b, "wallet_nick_name", "nick_name");
            if (name == null) name = "Wallet " + (a.wallets.size() + 1);
            JsonObject w = obj("uuid", id(), "nick_name", name, "wallet_nick_name", name, "wallet_type", str(b, "wallet_type") == null ? "stored_value" : str(b, "wallet_type"),
                    "merchant_gid", str(s.catalogue().getAsJsonObject("merchant"), "uuid"), "available_amount", 0, "pre_tax_balance", 0,
                    "post_tax_balance", 0, "is_load_money_allowed", true, "is_autoload_subscribed", false,
                    "organization_uuid", str(b, "organization_uuid") == null ? str(s.agencyByUuid(null), "uuid") : str(b, "organization_uuid"), "is_default", false);
            a.wallets.add(w);
            JsonObject r = paymentMethods(a);
            r.addProperty("uuid", str(w, "uuid"));
            return r;
        });
        s.route("GET", "/accepted_payment_methods", c -> {
            JsonObject accepted = s.catalogue().getAsJsonObject("accepted_payment_methods");
            if (c.q("organization_uuid") != null) s.agencyByUuid(c.q("organization_uuid"));
            return obj("accepted_payment_methods", accepted, "accepted_card_types", accepted.get("accepted_credit_card"));
        });
        s.route("GET", "/wallet/merchant/load_config", c -> s.catalogue().getAsJsonObject("load_config"));
        // store
        s.route("POST", "/v3.0/product/search", this::search);
        s.route("POST", "/product/search", this::search);
        s.route("POST", "/offer_code", c -> {
            c.user();
            JsonObject o = offer(require(c.body(), "offer code", "offer_code", "offer_code_text", "promo_code", "code"));
            return obj("offer_serve", offerServe(o, new JsonArray(), 0, 0), "success", true);
        });
        s.route("POST", "/v2.0/carts", c -> {
            Account a = c.user();
            JsonObject priced = price(a, arr(c.body(), "items"), null, str(c.body(), "offer_code_text"), null);
            return obj("order", priced, "offer_serve", priced.get("offer_serve"), "success", true);
        });
        s.route("POST", "/v4.0/thirdparty/deep_link/passes/discount_calculation", c -> {
            c.user();
            JsonObject b = c.body();
            JsonObject d = b.has("discount") && b.get("discount").isJsonObject() ? b.getAsJsonObject("discount") : new JsonObject();
            double pct = Double.parseDouble(str(d, "discount_percentage") == null ? "0" : str(d, "discount_percentage"));
            if (pct < 0 || pct > 100) throw new Fail(400, "Discount percentage out of range");
            JsonArray products = new JsonArray();
            int original = 0;
            int discounted = 0;
            for (JsonObject item : objects(arr(b, "products"))) {
                JsonObject p = s.productByUuid(require(item, "product_uuid", "product_uuid"));
                int qty = Math.max(1, num(item, "qty", 1));
                int unit = num(p, "sale_price", 0);
                int after = (int) Math.round(unit * (100 - pct) / 100);
                original += unit * qty;
                discounted += after * qty;
                products.add(obj("product_uuid", str(p, "uuid"), "qty", qty, "original_price", unit, "sale_price", unit,
                        "discounted_price", after, "discount_percentage", pct));
            }
            JsonObject data = obj("discount_serve_uuid", id(), "discount_type", str(d, "discount_type") == null ? "percentage" : str(d, "discount_type"),
                    "original_price", original, "discount_price", discounted, "products", products);
            s.discounts().put(str(data, "discount_serve_uuid"), data);
            return obj("discount_data", data);
        });
        // orders
        // The app reads an order's refusal (a declined charge, a bad amount) from the answer's errors.
        s.route("POST", "/v3.0/orders", c -> {
            c.errorsInEnvelope = true;
            return createOrder(c.user(), c.body(), false);
        });
        s.route("POST", "/orders", c -> createOrder(c.user(), c.body(), true));
        s.route("PUT", "/v3.0/orders/{order_uuid}", c -> {
            c.errorsInEnvelope = true;
            Account a = c.user();
            JsonObject o = find(a.orders, "uuid", c.p("order_uuid"), "Order");
            JsonObject b = c.body();
            if (!arr(b, "items").isEmpty() || str(b, "discount_serve_uuid") != null) {
                if ("paid".equals(str(o, "status"))) throw new Fail(409, "Order is already paid");
                JsonObject priced = price(a, arr(b, "items").isEmpty() ? arr(o, "order_items") : loads(arr(b, "items"), arr(b, "payments")), null,
                        str(o, "offer_code"), str(b, "discount_serve_uuid"));
                priced.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            }
            if (str(b, "payment_type") != null) o.addProperty("payment_type", str(b, "payment_type"));
            return charge(a, o, arr(b, "payments"));
        });
        s.route("POST", "/orders/payment/details", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            JsonObject o = find(a.orders, "uuid", require(b, "order_uuid", "order_uuid"), "Order");
            require(b, "redirect_result", "redirect_result");
            JsonArray payments = new JsonArray();
            payments.add(obj("amount", num(o, "total", 0), "ideal", obj("redirect_result", str(b, "redirect_result"))));
            return charge(a, o, payments);
        });
        s.route("POST", "/orders/{receiptUuid}/reorders", c -> {
            Account a = c.user();
            JsonObject old = find(a.orders, "uuid", c.p("receiptUuid"), "Receipt");
            JsonArray items = new JsonArray();
            for (JsonObject line : objects(arr(old, "order_items")))
                if (str(line, "product_uuid") != null) items.add(obj("product_uuid", str(line, "product_uuid"), "qty", num(line, "qty", 1)));
            if (items.isEmpty()) throw new Fail(400, "Receipt has nothing to reorder");
            JsonObject o = newOrder(a, price(a, items, null, null, null), str(old, "payment_type"), str(old, "delivery_method"));
            JsonArray payments = new JsonArray();
            for (JsonObject r : objects(arr(old, "payments")))
                for (JsonObject card : a.cards)
                    if (str(card, "last_four") != null && str(card, "last_four").equals(str(r, "card_last_four")) && payments.isEmpty())
                        payments.add(obj("card_uuid", str(card, "uuid"), "amount", num(o, "total", 0)));
            if (payments.isEmpty()) throw new Fail(400, "The card of that receipt is no longer saved");
            return charge(a, o, payments);
        });
        s.route("GET", "/v4.0/orders", c -> receipts(c.user(), c, "/v4.0/orders"));
        s.route("GET", "/orders", c -> receipts(c.user(), c, "/orders"));
        s.route("POST", "/v4.0/orders/{order_uuid}/receipt_emails", c -> {
            Account a = c.user();
            JsonObject o = find(a.orders, "uuid", c.p("order_uuid"), "Order");
            s.sendMail(str(a.user, "email"), "Receipt " + str(o, "reference_number"), "order_uuid", str(o, "uuid"), "total", num(o, "total", 0));
            return obj("success", true);
        });
        s.route("GET", "/v4.0/incomm_stores", c -> {
            c.user();
            double radius = Double.parseDouble(c.q("radius") == null ? "10" : c.q("radius"));
            double lat, lon;
            if (c.q("lat") != null) {
                lat = Double.parseDouble(c.q("lat"));
                lon = Double.parseDouble(c.q("lon"));
            } else {
                // an address is placed at the first of the catalogue's places (zip codes, then cities) it names
                String address = require(obj("address", c.q("address")), "address", "address").toLowerCase();
                JsonObject place = s.catalogue().getAsJsonObject("places").entrySet().stream().filter(e -> address.contains(e.getKey()))
                        .map(e -> e.getValue().getAsJsonObject()).findFirst().orElse(null);
                if (place == null) return obj("stores", List.of());
                lat = place.get("latitude").getAsDouble();
                lon = place.get("longitude").getAsDouble();
            }
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject st : objects(arr(s.catalogue(), "incomm_stores"))) {
                JsonObject copy = st.deepCopy();
                JsonObject at = st.getAsJsonObject("coordinates");
                double miles = miles(lat, lon, at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble());
                if (miles > radius) continue;
                copy.addProperty("distance", Math.round(miles * 100) / 100.0);
                stores.add(copy);
            }
            stores.sort(byField("distance", false));
            return obj("stores", stores);
        });
        s.route("GET", "/v4.0/incomm_barcode/{orderUuid}", c -> {
            Account a = c.user();
            JsonObject o = find(a.orders, "uuid", c.p("orderUuid"), "Order");
            if (!"awaiting_cash".equals(str(o, "status"))) throw new Fail(400, "Order is not waiting for a cash payment");
            return obj("account_number", "9" + Math.abs((long) str(o, "uuid").hashCode()) + str(o, "reference_number").substring(1),
                    "icon_url", "/images/incomm.png", "org_name", str(s.agencyByUuid(null), "full_name"));
        });
        // passes
        s.route("GET", "/passes", c -> passList(c.user(), null, 1, Integer.MAX_VALUE, "/passes", c.query));
        s.route("GET", "/v3.0/passes", c -> passList(c.user(), c.q("status"), intParam(c.q("page"), 1), intParam(c.q("per_page"), 20), "/v3.0/passes", c.query));
        s.route("GET", "/v4.0/passes", c -> passList(c.user(), c.q("status"), intParam(c.q("page"), 1), intParam(c.q("per_page"), 20), "/v4.0/passes", c.query));
        s.route("POST", "/passes/multi/uses", c -> {
            Account a = c.user();
            List<JsonObject> passes = new ArrayList<>();
            for (JsonElement u : arr(c.body(), "pass_uuids")) passes.add(pass(a, u.getAsString()));
            if (passes.isEmpty()) throw new Fail(400, "No passes given");
            passes.forEach(PaymentsAndOrders::checkActivatable);
            passes.forEach(PaymentsAndOrders::activate);
            return obj("passes", passes, "v3_animation_images", obj(), "success", true);
        });
        // after the multi route, whose "multi" segment {pass_uuid} would take as well
        s.route("POST", "/passes/{pass_uuid}/uses", c -> useOne(c.user(), c.p("pass_uuid")));
        s.route("POST", "/v3.0/passes/{pass_uuid}/sendPass", c -> {
            Account a = c.user();
            JsonObject pass = pass(a, c.p("pass_uuid"));
            String to = require(c.body(), "receiver_email", "receiver_email");
            if (!"USABLE".equals(str(pass, "status")) || num(pass, "uses_count", 0) > 0) throw new Fail(400, "Only unused passes can be sent");
            Account receiver = s.accountByLogin(to);
            if (receiver == null) throw new Fail(404, "No account uses " + to);
            if (receiver == a) throw new Fail(400, "The pass is already yours");
            a.passes.remove(pass);
            pass.add("faremedia_id", null);
            pass.addProperty("location", "cloud");
            pass.add("customer", obj("user_uuid", receiver.uuid(), "email", str(receiver.user, "email")));
            receiver.passes.add(0, pass);
            s.sendNotification(receiver, "PASS", "You received a pass", str(a.user, "full_name") + " sent you " + str(pass, "label_name"));
            s.sendMail(to, "You received a pass", "pass_uuid", str(pass, "uuid"), "from", str(a.user, "email"));
            return obj("success", true);
        });
        s.route("PUT", "/passes/{passUuid}/locations/{destination}", c -> {
            Account a = c.user();
            JsonObject pass = pass(a, c.p("passUuid"));
            String to = c.p("destination").toLowerCase();
            if (!to.equals("device") && !to.equals("cloud")) throw new Fail(400, "Unknown location " + to);
            if ("EXPIRED".equals(str(pass, "status"))) throw new Fail(400, "Pass has expired");
            boolean device = to.equals("device");
            JsonObject d = a.device == null ? new JsonObject() : a.device;
            pass.addProperty("location", to);
            pass.addProperty("locked_to_device", device ? str(d, "aii") == null ? "" : str(d, "aii") : "");
            pass.addProperty("locked_to_device_model", device ? str(d, "device_model") == null ? "" : str(d, "device_model") : "");
            pass.addProperty("locked_to_device_nickname", device ? str(d, "device_nickname") == null ? "" : str(d, "device_nickname") : "");
            pass.addProperty("locked_to_device_app_installation_uuid", device ? str(d, "uuid") == null ? "" : str(d, "uuid") : "");
            pass.addProperty("time_modified", now());
            // the rider's available passes after the move, as the storage screen lists them
            a.passes.forEach(PaymentsAndOrders::refresh);
            return obj("passes", filter(a.passes, p -> "USABLE".equals(str(p, "status"))), "success", true);
        });
        s.route("POST", "/v4.0/passes/credit", c -> issueCredited(c.user(), objects(arr(c.body(), "items")), true, "CREDIT"));
        s.route("PUT", "/v3.0/voucher_orders", c -> {
            c.errorsInEnvelope = true;
            Account a = c.user();
            String code = require(c.body(), "voucher code", "code_value", "voucher_code", "code");
            JsonObject v = objects(arr(s.catalogue(), "vouchers")).stream().filter(x -> code.equalsIgnoreCase(str(x, "code"))).findFirst()
                    .orElseThrow(() -> new Fail(66704, "Voucher code is not valid"));
            String by = s.redeemedVouchers().get(str(v, "code"));
            if (by != null) throw new Fail(409, by.equals(a.uuid()) ? "You already redeemed this voucher" : "Voucher was already redeemed");
            s.redeemedVouchers().put(str(v, "code"), a.uuid());
            return issueCredited(a, List.of(v), false, "VOUCHER");
        });
        s.route("GET", "/legacy_passes", c -> {
            Account a = c.user();
            a.passes.forEach(PaymentsAndOrders::refresh);
            return obj("passes", filter(a.passes, p -> str(p, "faremedia_id") == null && !"EXPIRED".equals(str(p, "status"))));
        });
        s.route("GET", "/visual_pass_templates/{template_uuid}", c -> {
            c.user();
            JsonObject t = find(objects(arr(s.catalogue(), "visual_pass_templates")), "uuid", c.p("template_uuid"), "Template");
            return obj("visual_pass_template", t);
        });
        s.route("GET", "/private_keys", c -> {
            Account a = c.user();
            if (a.privateKeys == null) {
                a.privateKeys = new JsonArray();
                Instant from = Instant.now().truncatedTo(ChronoUnit.DAYS);
                for (int k = 0; k < 2; k++)
                    a.privateKeys.add(obj("id", id(), "valid_from", iso(from.plus(30L * k, ChronoUnit.DAYS)),
                            "valid_to", iso(from.plus(30L * (k + 1), ChronoUnit.DAYS)), "encrypted_private_key", secret() + secret(), "iv", secret().substring(0, 16)));
            }
            return obj("private_keys", a.privateKeys);
        });
        // subscriptions
        s.route("GET", "/subscriptions", c -> {
            Account a = c.user();
            String fm = c.q("faremedia_id");
            return obj("subscribed_pass_list", filter(a.subscriptions, x -> !"cancelled".equals(str(x, "status"))
                    && (fm == null || fm.isEmpty() || fm.equals(str(x, "faremedia_id")))));
        });
        s.route("PUT", "/subscriptions/{subscription_uuid}", c -> {
            Account a = c.user();
            JsonObject sub = find(a.subscriptions, "subscription_uuid", c.p("subscription_uuid"), "Subscription");
            JsonObject b = c.body();
            if ("cancelled".equals(str(sub, "status"))) throw new Fail(409, "Subscription is already cancelled");
            for (String k : List.of("card_uuid", "backup_card_uuid"))
                if (str(b, k) != null) sub.addProperty(k, str(find(a.cards, "uuid", str(b, k), "Card"), "uuid"));
            String status = str(b, "status", "action");
            if (b.has("create_subscription") && !bool(b, "create_subscription")) status = "cancelled";
            if (status != null) sub.addProperty("status", status.toLowerCase().startsWith("cancel") ? "cancelled" : status.toLowerCase());
            return obj("subscribed_pass_list", a.subscriptions, "success", true);
        });
        // notifications
        s.route("GET", "/notifications", c -> {
            // A signed-out rider (client credentials) gets the broadcasts only.
            Account a = c.authorization.contains("Bearer ") ? c.user() : null;
            if (a == null) c.client();
            List<JsonObject> all = a == null ? new ArrayList<>() : new ArrayList<>(a.notifications);
            String since = a == null ? now() : str(a.user, "time_created");
            for (JsonObject n : objects(arr(s.catalogue(), "notifications"))) {
                JsonObject copy = n.deepCopy();
                copy.addProperty("time_created", since);
                copy.addProperty("start_date", since);
                copy.addProperty("end_date", iso(Instant.now().plus(365, ChronoUnit.DAYS)));
                all.add(copy);
            }
            return obj("notifications", all);
        });
        s.route("GET", "/notification_settings", c -> obj("notification_settings", c.user().notificationSettings));
        s.route("PUT", "/notification_permissions", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            String uuid = require(b, "uuid", "uuid");
            for (JsonObject group : objects(a.notificationSettings))
                for (JsonObject child : objects(arr(group, "children")))
                    if (uuid.equals(str(child, "uuid"))) {
                        for (JsonObject want : objects(arr(b, "notification_permissions")))
                            find(objects(arr(child, "notification_permissions")), "method", str(want, "method"), "Method")
                                    .addProperty("allow", bool(want, "allow"));
                        return obj("notification_settings", a.notificationSettings, "success", true);
                    }
            throw new Fail(404, "Setting not found");
        });
        // devices, photo, support
        s.route("POST", "/device_app_installations", c -> {
            JsonObject d = c.body().deepCopy();
            require(d, "aii", "aii");
            d.remove("oauth_token");
            d.addProperty("uuid", id());
            d.addProperty("time_created", now());
            if (c.authorization.contains("Bearer ")) c.user().device = d;
            else c.client();
            return obj("device_app_installation", d);
        });
        s.route("PUT", "/device_app_installations/self", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            if (a.device == null) a.device = obj("uuid", id(), "time_created", now());
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("oauth_token")) a.device.add(e.getKey(), e.getValue());
            a.device.addProperty("time_modified", now());
            return obj("device_app_installation", a.device);
        });
        s.route("GET", "/user_photos", c -> obj("user_photo", c.user().photo));
        s.route("POST", "/user_photos", c -> {
            Account a = c.user();
            String data = require(c.body(), "photo data", "data");
            try {
                java.util.Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "Photo is not base64 data");
            }
            a.photo = obj("uuid", id(), "data", data, "time_created", now(), "status", "PENDING", "reviewer", null, "time_reviewed", null);
            return obj("user_photo", a.photo);
        });
        s.route("POST", "/v4.0/customer_support_emails", c -> {
            Account a = c.user();
            Map<String, String> fields = new LinkedHashMap<>();
            c.body().entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
            if (fields.values().stream().allMatch(v -> v == null || v.isEmpty())) throw new Fail(400, "Message is empty");
            s.sendMail("support@transit.example", "App support request", "from", str(a.user, "email"), "fields", json(fields));
            return obj("success", true);
        });
        // wallet autoload
        s.route("GET", "/wallet_autoload", c -> {
            Account a = c.user();
            find(a.wallets, "uuid", c.q("wallet_uuid"), "Wallet");
            JsonObject al = a.walletAutoloads.get(c.q("wallet_uuid"));
            return al == null ? obj("autoload", null) : al;
        });
        s.route("POST", "/wallet_autoload", c -> walletAutoload(c.user(), c.body(), false));
        s.route("PUT", "/wallet_autoload", c -> walletAutoload(c.user(), c.body(), true));
        s.route("DELETE", "/wallet_autoload", c -> {
            Account a = c.user();
            JsonObject w = find(a.wallets, "uuid", c.q("wallet_uuid"), "Wallet");
            boolean deleted = a.walletAutoloads.remove(str(w, "uuid")) != null;
            w.addProperty("is_autoload_subscribed", false);
            return obj("is_autoload_deleted", deleted);
        });
    }

    private JsonObject walletAutoload(Account a, JsonObject b, boolean update) {
        JsonObject w = find(a.wallets, "uuid", require(b, "wallet_uuid", "wallet_uuid"), "Wallet");
        if (update != a.walletAutoloads.containsKey(str(w, "uuid"))) throw new Fail(update ? 404 : 409, update ? "No autoload to update" : "Autoload already set");
        JsonObject cfg = s.catalogue().getAsJsonObject("load_config");
        JsonObject auto = cfg.getAsJsonObject("autoload_config");
        JsonObject threshold = cfg.getAsJsonObject("autoload_threshold_config");
        int amount = num(b, "autoload_value", 0);
        int limit = num(b, "autoload_threshold_value", 0);
        if (amount < num(auto, "min_wallet_autoload_value", 0) || amount > num(auto, "max_wallet_autoload_value", Integer.MAX_VALUE))
            throw new Fail(400, "Autoload amount is outside the allowed range");
        if (limit < num(threshold, "min_autoload_threshold_value", 0) || limit > num(threshold, "max_autoload_threshold_value", Integer.MAX_VALUE))
            throw new Fail(400, "Threshold is outside the allowed range");
        JsonObject pay = objects(arr(b, "payments")).stream().findFirst().orElseThrow(() -> new Fail(400, "A card is required"));
        String card = str(find(a.cards, "uuid", str(pay, "card_uuid"), "Card"), "uuid");
        Integer valueId = b.has("auto_load_value_id") && !b.get("auto_load_value_id").isJsonNull() ? num(b, "auto_load_value_id", 0) : null;
        String configName = null;
        String configValue = null;
        if (valueId != null)
            for (JsonObject cal : objects(arr(cfg, "autoload_calendar_config")))
                for (JsonObject v : objects(arr(cal, "autoload_config_values")))
                    if (num(v, "id", -1) == valueId) {
                        configName = str(cal, "autoload_config_name");
                        configValue = str(v, "value");
                    }
        if (valueId != null && configName == null) throw new Fail(400, "Unknown autoload schedule");
        boolean enabled = !b.has("is_enable_auto_load") || bool(b, "is_enable_auto_load");
        JsonObject al = obj("id", id(), "wallet_uuid", str(w, "uuid"), "amount", amount, "threshold_amount", limit, "autoload_value", amount,
                "autoload_thresholdvalue", limit, "card_uuid", card, "paypal_uuid", null, "autoload_config_name", configName,
                "autoload_config_value_id", valueId, "autoload_config_value", configValue, "is_enable_auto_load", enabled);
        a.walletAutoloads.put(str(w, "uuid"), al);
        w.addProperty("is_autoload_subscribed", enabled);
        return al;
    }

    private JsonObject receipts(Account a, Call c, String path) {
        String sortBy = c.q("sort_by") == null || c.q("sort_by").isEmpty() ? "time_created" : c.q("sort_by");
        boolean desc = !"asc".equalsIgnoreCase(c.q("order"));
        List<JsonObject> list = new ArrayList<>(a.orders);
        list.sort(byField(sortBy, desc));
        JsonObject pg = page(list, intParam(c.q("page"), 1), intParam(c.q("per_page"), 20), path, c.query);
        return obj("orders", pg.get("items"), "page_count", pg.get("page_count"), "total_count", pg.get("total_count"), "pagination", pg.get("pagination"));
    }

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(h));
    }
}
