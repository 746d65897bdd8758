/*
 * Stand-in for the transit backend (part of BackendStandIn): fare media (virtual and physical
 * cards), their stored value, fares, taps, transactions, fare capping, autoload and institutions.
 */
package co.tallato.stub.backend;

import static co.tallato.stub.backend.BackendStandIn.arr;
import static co.tallato.stub.backend.BackendStandIn.bool;
import static co.tallato.stub.backend.BackendStandIn.digits;
import static co.tallato.stub.backend.BackendStandIn.filter;
import static co.tallato.stub.backend.BackendStandIn.find;
import static co.tallato.stub.backend.BackendStandIn.id;
import static co.tallato.stub.backend.BackendStandIn.intParam;
import static co.tallato.stub.backend.BackendStandIn.iso;
import static co.tallato.stub.backend.BackendStandIn.now;
import static co.tallato.stub.backend.BackendStandIn.num;
import static co.tallato.stub.backend.BackendStandIn.obj;
import static co.tallato.stub.backend.BackendStandIn.objects;
import static co.tallato.stub.backend.BackendStandIn.require;
import static co.tallato.stub.backend.BackendStandIn.str;

import co.tallato.stub.backend.BackendStandIn.Account;
import co.tallato.stub.backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class FareMedia {

    static final int VIRTUAL = 220;
    static final int PHYSICAL = 2;
    static final int ACTIVE = 1;
    static final int BLOCKED = 2;
    private static final int TRANSFER_MINUTES = 90;

    private final BackendStandIn s;

    private FareMedia(BackendStandIn s) {
        this.s = s;
    }

    static void register(BackendStandIn s) {
        new FareMedia(s).routes();
    }

    /** The customer's fare medium named by its uuid or printed number. */
    static JsonObject medium(Account a, String id) {
        for (JsonObject fm : a.fareMedia) if (id != null && (id.equals(str(fm, "uuid")) || id.equals(str(fm, "faremedia_id")))) return fm;
        throw new Fail(404, "Fare medium not found");
    }

    static void load(Account a, JsonObject fm, int amount, String description) {
        int balance = num(fm, "stored_value", 0) + amount;
        setBalance(fm, balance);
        record(a, fm, amount, description, "LOAD", null);
    }

    private static void setBalance(JsonObject fm, int balance) {
        fm.addProperty("stored_value", balance);
        fm.addProperty("pre_tax_balance", balance);
        fm.addProperty("post_tax_balance", balance);
    }

    private static void record(Account a, JsonObject fm, int amount, String description, String type, String location) {
        a.transactions.add(0, obj("uuid", id(), "faremedia_id", str(fm, "uuid"), "amount", amount, "balance", num(fm, "stored_value", 0),
                "description", description, "location", location, "time", now(), "transaction_type", type));
    }

    private JsonObject category(String id) {
        List<JsonObject> all = objects(arr(s.catalogue(), "fare_categories"));
        for (JsonObject c : all) if (id != null && id.equals(str(c, "farecategory_id"))) return c;
        return all.stream().filter(c -> bool(c, "is_default")).findFirst().orElse(all.get(0));
    }

    private JsonObject newMedium(Account a, int type, String number, String nickname, JsonObject category, int balance) {
        JsonObject fm = obj("uuid", id(), "faremedia_id", number, "printed_card_number", number, "name", type == VIRTUAL ? "Virtual card" : "Smart card",
                "nickname", nickname, "category", str(category, "farecategory_name"), "type", type, "barcode_payload", digits(24),
                "barcode_payload_v2", obj("media_scheme", "TALLATO", "media_type", type == VIRTUAL ? "VIRTUAL" : "CARD", "barcode_expiration", 30),
                "is_active_faremedium", a.fareMedia.isEmpty(), "stored_value", balance, "pre_tax_balance", balance, "post_tax_balance", balance,
                "transfer_time", null, "state", ACTIVE, "institution_account_id", null, "image_path", "/images/faremedia/" + (type == VIRTUAL ? "virtual" : "card") + ".png",
                "theme", null, "remaining_transfer_count", 0, "reset_transfer_in_days", 0, "fare_category", category, "display_message", "",
                "active_fare", null, "time_created", now());
        a.fareMedia.add(fm);
        return fm;
    }

    private JsonObject mediaData(Account a, JsonObject fm) {
        return obj("faremedia", fm, "fare_mediums", a.fareMedia, "uuid", fm == null ? null : str(fm, "uuid"), "success", true);
    }

    private static JsonObject usable(JsonObject fm) {
        if (num(fm, "state", ACTIVE) == BLOCKED) throw new Fail(403, "Fare medium is blocked");
        return fm;
    }

    private List<JsonObject> attached(Account a, JsonObject fm) {
        a.passes.forEach(PaymentsAndOrders::refresh);
        return filter(a.passes, p -> str(fm, "uuid").equals(str(p, "faremedia_id")));
    }

    private JsonObject fareType(String uuidOrName) {
        for (JsonObject f : objects(arr(s.catalogue(), "fare_types")))
            if (uuidOrName != null && (uuidOrName.equals(str(f, "uuid")) || uuidOrName.equalsIgnoreCase(str(f, "name")) || uuidOrName.equalsIgnoreCase(str(f, "short_name"))))
                return f;
        throw new Fail(400, "Unknown service level");
    }

    private static String day() {
        return Instant.now().truncatedTo(ChronoUnit.DAYS).toString();
    }

    private JsonObject capRule(String fareTypeUuid) {
        for (JsonObject r : objects(arr(s.catalogue(), "fare_capping"))) if (fareTypeUuid.equals(str(r, "service_level_uuid"))) return r;
        return null;
    }

    private int capCount(Account a, JsonObject fm, JsonObject rule) {
        return a.capCounts.getOrDefault(str(fm, "uuid") + "|" + str(rule, "uuid") + "|" + day(), 0);
    }

    /** One tap: an attached pass covers it, else a reached fare cap, else the stored value pays. */
    private JsonObject tap(Account a, JsonObject fm, JsonObject body) {
        usable(fm);
        JsonObject level = body.has("service_level") && body.get("service_level").isJsonObject() ? body.getAsJsonObject("service_level") : new JsonObject();
        JsonObject fare = fareType(str(level, "uuid", "name"));
        String org = str(fare, "organization_uuid");
        String location = str(body.has("transit_data") && body.get("transit_data").isJsonObject() ? body.getAsJsonObject("transit_data") : null, "stop_name", "station", "location");
        Instant until = Instant.now().plus(TRANSFER_MINUTES, ChronoUnit.MINUTES);
        String how;
        List<JsonObject> passes = filter(attached(a, fm), p -> org.equals(str(p, "parent_label_id")));
        JsonObject inUse = passes.stream().filter(p -> "USING".equals(str(p, "status"))).findFirst().orElse(null);
        JsonObject ready = passes.stream().filter(p -> "USABLE".equals(str(p, "status"))).findFirst().orElse(null);
        if (inUse != null) {
            how = "Ride on active pass " + str(inUse, "label_name");
            until = Instant.parse(str(inUse, "expiration"));
            record(a, fm, 0, how, "TAP", location);
        } else if (ready != null) {
            PaymentsAndOrders.checkActivatable(ready);
            PaymentsAndOrders.activate(ready);
            how = "Ride on pass " + str(ready, "label_name");
            until = Instant.parse(str(ready, "expiration"));
            record(a, fm, 0, how, "TAP", location);
        } else {
            JsonObject rule = capRule(str(fare, "uuid"));
            String key = rule == null ? null : str(fm, "uuid") + "|" + str(rule, "uuid") + "|" + day();
            if (rule != null && capCount(a, fm, rule) >= num(rule, "target_quantity", Integer.MAX_VALUE)) {
                how = "Free ride: fare cap reached";
                record(a, fm, 0, how, "TAP", location);
            } else {
                int price = num(fare, "price", 0);
                if (num(fm, "stored_value", 0) < price)
                    return obj("success", false, "message", List.of(obj("message_code", "INSUFFICIENT_FUNDS", "message_text", "Not enough stored value for " + str(fare, "name"))));
                setBalance(fm, num(fm, "stored_value", 0) - price);
                how = str(fare, "name") + " fare";
                record(a, fm, -price, how, "TAP", location);
                if (key != null) a.capCounts.merge(key, 1, Integer::sum);
                autoload(a, fm);
            }
        }
        fm.addProperty("transfer_time", iso(until));
        fm.add("active_fare", obj("uuid", id(), "name", str(fare, "name"), "service_level", obj("name", str(fare, "name"), "uuid", str(fare, "uuid")),
                "activation_time", now(), "expiration_time", iso(until), "device_identifier", str(body, "device_identifier")));
        return obj("success", true, "message", List.of(obj("message_code", "ACTIVATED", "message_text", how)));
    }

    /** Autoload is a charge: it loads only when the stand-in was told that charges are paid. */
    private void autoload(Account a, JsonObject fm) {
        JsonObject al = a.autoloads.get(str(fm, "uuid"));
        if (al == null || num(fm, "stored_value", 0) >= num(al, "autoload_thresholdvalue", 0)) return;
        if (s.chargesPaid()) load(a, fm, num(al, "autoload_value", 0), "Autoload");
        else record(a, fm, 0, "Autoload declined", "AUTOLOAD_DECLINED", null);
    }

    private JsonObject saveAutoload(Account a, JsonObject b, boolean update) {
        if (b.size() == 0) throw new Fail(400, "Autoload details are required");
        JsonObject fm = usable(medium(a, require(b, "faremedia_id", "faremedia_id")));
        if (update != a.autoloads.containsKey(str(fm, "uuid"))) throw new Fail(update ? 404 : 409, update ? "No autoload to update" : "Autoload already set");
        JsonObject pay = objects(arr(b, "payments")).stream().findFirst().orElseThrow(() -> new Fail(400, "A card is required"));
        String card = str(find(a.cards, "uuid", str(pay, "card_uuid"), "Card"), "uuid");
        int amount = num(b, "autoload_value", 0);
        int threshold = num(b, "autoload_threshold_value", 0);
        if (amount <= 0 || threshold < 0) throw new Fail(400, "Autoload amount must be positive");
        JsonObject al = obj("id", id(), "autoload_thresholdvalue", threshold, "autoload_value", amount, "autoload_config_name", null,
                "autoload_config_value_id", b.get("auto_load_value_id"), "autoload_config_value", null, "wallet_uuid", null,
                "card_uuid", card, "paypal_uuid", null, "faremedia_id", str(fm, "uuid"));
        a.autoloads.put(str(fm, "uuid"), al);
        autoload(a, fm);
        return al;
    }

    private JsonObject fare(JsonObject p) {
        return obj("uuid", str(p, "uuid"), "name", str(p, "label_name"), "short_description", str(p, "product_label_name"),
                "org_id", str(p, "parent_label_id"), "is_active", "USING".equals(str(p, "status")), "expiration", str(p, "expiration"),
                "uses_count", num(p, "uses_count", 0), "allowed_uses", num(p, "allowed_uses", 0), "product_image_path", str(p, "product_image_path"),
                "theme", p.get("theme"), "product_config", p.get("product_config"), "attributes", List.of(), "status", str(p, "status"));
    }

    private void routes() {
        s.route("GET", "/faremedia", c -> {
            Account a = c.user();
            List<JsonObject> list = new ArrayList<>(a.fareMedia);
            c.query.forEach((k, v) -> list.removeIf(fm -> fm.has(k) && !fm.get(k).isJsonNull() && !v.equals(fm.get(k).getAsString())));
            return obj("fare_mediums", list, "success", true);
        });
        s.route("GET", "/faremedia/virtualcards", c -> obj("fare_mediums", filter(c.user().fareMedia, fm -> num(fm, "type", 0) == VIRTUAL)));
        s.route("GET", "/faremedia/farecategories", c -> obj("farecategories", arr(s.catalogue(), "fare_categories")));
        s.route("POST", "/faremedia/category_faremedia", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            String nickname = str(b, "faremedia_nickname");
            if (nickname == null) nickname = "Virtual card " + (a.fareMedia.size() + 1);
            return mediaData(a, newMedium(a, VIRTUAL, "V" + digits(15), nickname, category(str(b, "faremedia_id", "farecategory_id")), 0));
        });
        s.route("POST", "/faremedia/add_faremedia_card", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            String number = require(b, "card_number", "card_number").replaceAll("\\s", "");
            JsonObject card = objects(arr(s.catalogue(), "physical_cards")).stream().filter(x -> number.equals(str(x, "card_number"))).findFirst()
                    .orElseThrow(() -> new Fail(404, "Card number is not known"));
            if (!str(card, "security_code").equals(str(b, "security_code"))) throw new Fail(400, "Security code is wrong");
            if (s.linkedPhysicalCards().containsKey(number)) throw new Fail(409, "Card is already linked to an account");
            s.linkedPhysicalCards().put(number, a.uuid());
            String nickname = str(b, "card_nickname") == null ? "Card " + number.substring(number.length() - 4) : str(b, "card_nickname");
            JsonObject fm = newMedium(a, PHYSICAL, number, nickname, category(null), num(card, "stored_value", 0));
            JsonObject r = mediaData(a, fm);
            r.add("addSmartCard", obj("Id", str(fm, "uuid"), "PrintedNumber", number, "CustomerAccountId", a.uuid()));
            r.addProperty("Id", str(fm, "uuid"));
            r.addProperty("PrintedNumber", number);
            r.addProperty("CustomerAccountId", a.uuid());
            return r;
        });
        s.route("PUT", "/faremedia/update_state", c -> {
            Account a = c.user();
            JsonObject fm = medium(a, require(c.body(), "uuid", "uuid", "faremedia_id"));
            int state = intParam(require(c.body(), "state", "state"), 0);
            if (state != ACTIVE && state != BLOCKED) throw new Fail(400, "Unknown state " + state);
            if (state == num(fm, "state", ACTIVE)) throw new Fail(409, state == BLOCKED ? "Card is already blocked" : "Card is not blocked");
            fm.addProperty("state", state);
            record(a, fm, 0, state == BLOCKED ? "Card blocked" : "Card unblocked", state == BLOCKED ? "BLOCK" : "UNBLOCK", null);
            return mediaData(a, fm);
        });
        s.route("DELETE", "/faremedia/delete_physical_card/{fareMediumId}", c -> {
            Account a = c.user();
            JsonObject fm = medium(a, c.p("fareMediumId"));
            if (num(fm, "type", 0) != PHYSICAL) throw new Fail(400, "Only physical cards can be removed");
            if (num(fm, "stored_value", 0) > 0) throw new Fail(400, "Transfer the card's balance first");
            attached(a, fm).forEach(p -> p.add("faremedia_id", null));
            a.fareMedia.remove(fm);
            a.autoloads.remove(str(fm, "uuid"));
            s.linkedPhysicalCards().remove(str(fm, "faremedia_id"));
            return obj("success", true);
        });
        s.route("POST", "/faremedia/{fareMediumId}/transfer", c -> {
            Account a = c.user();
            JsonObject fm = usable(medium(a, c.p("fareMediumId")));
            if (num(fm, "type", 0) != VIRTUAL) throw new Fail(400, "Only virtual cards move between devices");
            a.fareMedia.forEach(x -> x.addProperty("is_active_faremedium", x == fm));
            record(a, fm, 0, "Card moved to this device", "TRANSFER", null);
            return mediaData(a, fm);
        });
        s.route("PUT", "/faremedia/balance_transfer", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            JsonObject from = usable(medium(a, require(b, "from_uuid", "from_uuid")));
            JsonObject to = usable(medium(a, require(b, "to_uuid", "to_uuid")));
            int amount = num(b, "amount", 0);
            if (from == to) throw new Fail(400, "Choose two different cards");
            if (amount <= 0) throw new Fail(400, "Amount must be positive");
            if (num(from, "stored_value", 0) < amount) throw new Fail(400, "Not enough balance");
            setBalance(from, num(from, "stored_value", 0) - amount);
            record(a, from, -amount, "Transfer to " + str(to, "nickname"), "TRANSFER_OUT", null);
            load(a, to, amount, "Transfer from " + str(from, "nickname"));
            return new JsonObject();
        });
        s.route("PUT", "/faremedia/{fromFareMediumId}/transfer_passes", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            JsonObject from = medium(a, c.p("fromFareMediumId"));
            JsonObject to = usable(medium(a, require(b, "destination fare medium", "to_fare_medium_id", "to_faremedia_id", "to_uuid", "faremedium_id")));
            if (from == to) throw new Fail(400, "Choose two different cards");
            JsonArray uuids = arr(b, "pass_uuid_list").isEmpty() ? arr(b, "pass_uuids").isEmpty() ? arr(b, "passes") : arr(b, "pass_uuids") : arr(b, "pass_uuid_list");
            if (uuids.isEmpty()) throw new Fail(400, "No passes given");
            List<JsonObject> moving = new ArrayList<>();
            for (JsonElement u : uuids) {
                JsonObject p = PaymentsAndOrders.pass(a, u.getAsString());
                if (!str(from, "uuid").equals(str(p, "faremedia_id"))) throw new Fail(400, "Pass is not on the source card");
                if (!"USABLE".equals(str(p, "status"))) throw new Fail(400, "Only unused passes can be moved");
                moving.add(p);
            }
            moving.forEach(p -> p.addProperty("faremedia_id", str(to, "uuid")));
            record(a, from, 0, moving.size() + " pass(es) moved to " + str(to, "nickname"), "TRANSFER_OUT", null);
            return new JsonObject();
        });
        s.route("POST", "/faremedia/attach_pass", c -> {
            Account a = c.user();
            JsonObject fm = usable(medium(a, require(c.body(), "faremedium_id", "faremedium_id", "faremedia_id")));
            List<JsonObject> passes = new ArrayList<>();
            for (JsonElement u : arr(c.body(), "passes")) {
                JsonObject p = PaymentsAndOrders.pass(a, u.getAsString());
                if (str(p, "faremedia_id") != null) throw new Fail(409, "Pass is already on a card");
                if ("EXPIRED".equals(str(p, "status"))) throw new Fail(400, "Pass has expired");
                passes.add(p);
            }
            if (passes.isEmpty()) throw new Fail(400, "No passes given");
            passes.forEach(p -> p.addProperty("faremedia_id", str(fm, "uuid")));
            return obj("success", true);
        });
        s.route("GET", "/faremedia/{fm_uuid}/fares", c -> {
            Account a = c.user();
            JsonObject fm = medium(a, c.p("fm_uuid"));
            JsonArray fares = new JsonArray();
            attached(a, fm).stream().filter(p -> !"EXPIRED".equals(str(p, "status"))).forEach(p -> fares.add(fare(p)));
            String transfer = str(fm, "transfer_time");
            boolean live = transfer != null && Instant.parse(transfer).isAfter(Instant.now());
            return obj("stored_value", String.valueOf(num(fm, "stored_value", 0)), "transfer_time", live ? transfer : null, "fares", fares,
                    "active_fare", live ? fm.get("active_fare") : null, "faremedia", fm);
        });
        s.route("POST", "/faremedia/{fm_uuid}/fare_activation", c -> {
            Account a = c.user();
            return tap(a, medium(a, c.p("fm_uuid")), c.body());
        });
        s.route("GET", "/orders/transactions", c -> {
            Account a = c.user();
            JsonObject fm = medium(a, c.q("faremedia_id"));
            List<JsonObject> list = filter(a.transactions, t -> str(fm, "uuid").equals(str(t, "faremedia_id")));
            int size = 20;
            int from = Math.min(Math.max(0, intParam(c.q("page_index"), 0)) * size, list.size());
            return obj("transactions", list.subList(from, Math.min(from + size, list.size())), "total_count", list.size());
        });
        s.route("GET", "/faremedia/{fareMediumId}/fare_cappingpots", c -> {
            Account a = c.user();
            JsonObject fm = medium(a, c.p("fareMediumId"));
            JsonArray pots = new JsonArray();
            Instant start = Instant.now().truncatedTo(ChronoUnit.DAYS);
            for (JsonObject rule : objects(arr(s.catalogue(), "fare_capping"))) {
                int target = num(rule, "target_quantity", 1);
                int count = Math.min(capCount(a, fm, rule), target);
                JsonObject fare = fareType(str(rule, "service_level_uuid"));
                JsonObject level = obj("name", str(fare, "name"), "uuid", str(fare, "uuid"));
                pots.add(obj("pot_id", str(rule, "uuid"), "name", str(rule, "description"), "valid_from", iso(start),
                        "valid_to", iso(start.plus(1, ChronoUnit.DAYS)), "amount", target, "current_value", count,
                        "missing_value", target - count, "description", str(rule, "description"), "percentage_value", count * 100f / target,
                        "count_service_level", List.of(level), "free_ride_service_level", List.of(level)));
            }
            return obj("result", pots);
        });
        s.route("GET", "/v4.0/customer/farecappings", c -> {
            Account a = c.user();
            JsonArray caps = new JsonArray();
            Instant start = Instant.now().truncatedTo(ChronoUnit.DAYS);
            for (JsonObject rule : objects(arr(s.catalogue(), "fare_capping"))) {
                int count = 0;
                for (JsonObject fm : a.fareMedia) count = Math.max(count, capCount(a, fm, rule));
                caps.add(obj("uuid", str(rule, "uuid"), "type", str(rule, "type"), "cycle_start_time", iso(start),
                        "cycle_end_time", iso(start.plus(1, ChronoUnit.DAYS)), "current_quantity", Math.min(count, num(rule, "target_quantity", 0)),
                        "target_quantity", num(rule, "target_quantity", 0), "description", str(rule, "description"),
                        "more_info", arr(rule, "more_info"), "org_name", str(rule, "org_name")));
            }
            return obj("farecappings", caps);
        });
        s.route("GET", "/orders/autoloads", c -> {
            Account a = c.user();
            return obj("autoload", a.autoloads.get(str(medium(a, c.q("faremedia_id")), "uuid")));
        });
        s.route("POST", "/orders/autoloads", c -> saveAutoload(c.user(), c.body(), false));
        s.route("PUT", "/orders/autoloads", c -> saveAutoload(c.user(), c.body(), true));
        s.route("DELETE", "/orders/autoloads", c -> {
            Account a = c.user();
            return obj("is_autoload_deleted", a.autoloads.remove(str(medium(a, c.q("faremedia_id")), "uuid")) != null);
        });
        s.route("GET", "/fare_type", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : objects(arr(s.catalogue(), "fare_types"))) {
                String org = c.q("organization_uuid");
                if (org != null && !org.equals(str(f, "organization_uuid"))) continue;
                list.add(obj("name", str(f, "name"), "uuid", str(f, "uuid"), "description", str(f, "description"),
                        "short_name", str(f, "short_name"), "is_selected", false));
            }
            return obj("event_list", list);
        });
        s.route("GET", "/institution_accounts", c -> {
            c.user();
            List<JsonObject> all = objects(arr(s.catalogue(), "institutions"));
            int size = 20;
            int from = Math.min(Math.max(0, intParam(c.q("page_index"), 0)) * size, all.size());
            JsonArray page = new JsonArray();
            for (JsonObject i : all.subList(from, Math.min(from + size, all.size())))
                page.add(obj("institution_id", str(i, "institution_id"), "name", str(i, "name")));
            return obj("institutions", page);
        });
        s.route("PUT", "/institution_accounts/{institution_account_id}/validate", c -> {
            Account a = c.user();
            JsonObject inst = find(objects(arr(s.catalogue(), "institutions")), "institution_id", c.p("institution_account_id"), "Institution");
            JsonObject fm = usable(medium(a, require(c.body(), "faremedia_uuid", "faremedia_uuid")));
            String code = require(c.body(), "invite_code", "invite_code");
            boolean ok = false;
            for (JsonElement e : arr(inst, "invite_codes")) ok |= e.getAsString().equalsIgnoreCase(code.trim());
            if (!ok) throw new Fail(400, "Invite code is not valid");
            fm.addProperty("institution_account_id", str(inst, "institution_id"));
            return obj("eligible", true, "is_eligible", true, "institution_account_id", str(inst, "institution_id"),
                    "faremedia_uuid", str(fm, "uuid"), "message", "Linked to " + str(inst, "name"));
        });
        s.route("GET", "/use_screen_visual_validations", c -> obj("use_screen_visual_validation", s.catalogue().get("visual_validation")));
    }
}
