// Stands in for the app's real server: sending a parcel (warehouses, pickup slots, goods templates,
// freight and insurance quotes, creating the order), the freight calculator, express tracking,
// the services list, ads by entrance, the goods categories and the system groups.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Quotes come from a rate table: per transport mode (1 express, 2 sea, 3 rail, 4 air) a first-kg
 * price, a price per further half kg, a volume divisor (cm^3 per kg) and transit days; per
 * destination country a factor. The charged weight is the larger of the real weight and L*W*H /
 * divisor, rounded up to 0.5 kg. Door pickup adds a pickup fee, a box from the calculator its
 * packing fee. Insurance costs a share of the
 * declared amount (1% listed, 0.8% payable, at least 1).
 */
class SendApi {
    /** crossType, first kg, each further 0.5 kg, divisor (cm^3 per kg), min days, max days */
    private static final double[][] MODES = {
            {1, 120, 20, 6000, 3, 7},
            {2, 40, 4, 1000, 25, 40},
            {3, 60, 8, 3000, 15, 25},
            {4, 80, 14, 6000, 7, 12},
    };
    /** destination country code and its rate factor */
    private static final Object[][] ZONES = {
            {"US", 1.2}, {"GB", 1.1}, {"DE", 1.1}, {"FR", 1.1}, {"JP", 0.8},
            {"AU", 1.3}, {"CA", 1.2}, {"MY", 0.7}, {"SG", 0.7},
    };
    /** The calculator's box sizes (productType 1 small, 2 medium, 3 large): packing fee. */
    private static final int[] BOX_FEES = {5, 10, 20};
    private static final BigDecimal PICKUP_FEE = new BigDecimal("15");
    private static final int INSURANCE_CAP = 20000;

    /** Transit warehouses in China and the destinations each ships to. */
    private static final String[][] WAREHOUSES = {
            {"1", "Shenzhen transit warehouse", "Li Lei", "075588880001", "Guangdong Shenzhen Bao'an Fuhai Road 8", "US,CA,GB,DE,FR,AU"},
            {"2", "Shanghai transit warehouse", "Han Meimei", "02166660002", "Shanghai Pudong Chuansha Road 66", "JP,SG,MY,US"},
    };
    private static final String[] CATEGORIES = {"Clothing", "Shoes and bags", "Electronics", "Food", "Cosmetics", "Books"};
    /** sysgroup/data groups: key, then its units. */
    private static final String[][] GROUPS = {
            {"measuring_unit", "piece", "box", "pair", "set", "kg"},
    };
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final ServerStub server;
    private final Store store;
    /** Goods templates: the default ones (no "userId") and each user's own. */
    private final List<Map<String, Object>> templates;

    SendApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
        this.templates = store.checkTemplates;
        template(null, "Cotton T-shirt", 35, 1, "piece", 0.3, 0, 0, 0);
        template(null, "Phone charger", 60, 1, "piece", 0.2, 1, 0, 0);
    }

    void register() {
        server.route("GET", "home/business/list", call -> new ArrayList<>(store.businesses));
        server.route("GET", "home/adList", this::ads);
        server.route("GET", "sysgroup/data", this::groups);
        server.route("GET", "category/level/one", call -> Arrays.asList(CATEGORIES));
        server.route("GET", "order/check/template/default", call -> own(null));
        server.route("GET", "order/check/template/list", call -> own(call.user()));
        server.route("POST", "order/check/template/add", this::addTemplate);
        server.route("POST", "order/check/template/update", this::updateTemplate);
        server.route("POST", "order/check/template/delete/{id}", this::deleteTemplate);
        server.route("GET", "order/warehouse/list", call -> warehouses(call.required("destCountryId")));
        server.route("GET", "order/pickupSliceTimes", this::pickupSlices);
        server.route("GET", "order/freight/insurance/guess", this::insuranceGuess);
        server.route("POST", "order/freight/guess/v2", call -> orderQuote(call, call.user()).answer());
        server.route("POST", "home/calculate/freight/v2", this::calculate);
        server.route("POST", "order/create", this::createOrder);
        server.route("GET", "home/searchExpress", this::searchExpress);
    }

    // ---------------------------------------------------------------- home, lists

    /** query entrance: 1 home, 2 express tracking; an ad without "entrance" is a home ad. */
    private Object ads(Call call) {
        String entrance = String.valueOf(call.intOr("entrance", 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> ad : store.ads) {
            if (entrance.equals(String.valueOf(ad.getOrDefault("entrance", 1)))) {
                list.add(ad);
            }
        }
        return list;
    }

    /** query groupKey */
    private Object groups(Call call) {
        String key = call.required("groupKey");
        for (String[] group : GROUPS) {
            if (group[0].equals(key)) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 1; i < group.length; i++) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("unit", group[i]);
                    item.put("sort", i);
                    item.put("status", true);
                    list.add(item);
                }
                return list;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "Unknown group " + key);
    }

    // ---------------------------------------------------------------- goods templates

    private Map<String, Object> template(User user, String name, double price, int num, String unit, double weight,
                                         int charged, int liquid, int powder) {
        Map<String, Object> item = new LinkedHashMap<>();
        long id = store.nextRecordId();
        item.put("id", id);
        if (user != null) {
            item.put("userId", String.valueOf(user.id));
        }
        item.put("productNameCn", name);
        item.put("productPrice", price);
        item.put("productNum", num);
        item.put("unit", unit);
        item.put("weight", weight);
        item.put("ifCharged", charged);
        item.put("ifLiquid", liquid);
        item.put("ifPowder", powder);
        templates.add(item);
        return item;
    }

    /** The default templates (user null) or the user's own. */
    private List<Map<String, Object>> own(User user) {
        String userId = user == null ? null : String.valueOf(user.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : templates) {
            if (Objects.equals(userId, item.get("userId"))) {
                list.add(item);
            }
        }
        return list;
    }

    private Object addTemplate(Call call) {
        User user = call.user();
        Item item = new Item(call.body.getAsJsonObject());
        return template(user, item.name, item.price, item.num, item.unit, item.weight,
                call.intOr("ifCharged", 0), call.intOr("ifLiquid", 0), call.intOr("ifPowder", 0)).get("id");
    }

    private Object updateTemplate(Call call) {
        Map<String, Object> template = ownTemplate(call.user(), call.required("id"));
        Item item = new Item(call.body.getAsJsonObject());
        template.put("productNameCn", item.name);
        template.put("productPrice", item.price);
        template.put("productNum", item.num);
        template.put("unit", item.unit);
        template.put("weight", item.weight);
        for (String flag : new String[]{"ifCharged", "ifLiquid", "ifPowder"}) {
            template.put(flag, call.intOr(flag, 0));
        }
        return template.get("id");
    }

    private Object deleteTemplate(Call call) {
        templates.remove(ownTemplate(call.user(), call.required("id")));
        return null;
    }

    private Map<String, Object> ownTemplate(User user, String id) {
        for (Map<String, Object> item : own(user)) {
            if (String.valueOf(item.get("id")).equals(id)) {
                return item;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No such template");
    }

    /** One goods line as sent (ItemInformationModel's fields); refuses a nameless, empty or weightless one. */
    private static class Item {
        final String name;
        final String unit;
        final double price;
        final int num;
        final double weight;

        Item(JsonObject json) {
            name = text(json, "productNameCn");
            unit = text(json, "unit");
            price = number(json, "productPrice");
            num = (int) number(json, "productNum");
            weight = number(json, "weight");
            if (name.isEmpty() || num < 1 || weight <= 0 || price < 0) {
                throw ApiError.bad("Each item needs a name, a quantity and a weight");
            }
        }
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static double number(JsonObject json, String key) {
        String value = text(json, key);
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.bad("Bad number for " + key + ": " + value);
        }
    }

    // ---------------------------------------------------------------- warehouses, pickup slots

    private Map<String, Object> warehouses(String destCountryId) {
        Map<String, Object> country = countryById(destCountryId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : WAREHOUSES) {
            if (Arrays.asList(row[5].split(",")).contains(country.get("countryCode"))) {
                Map<String, Object> warehouse = new LinkedHashMap<>();
                warehouse.put("id", row[0]);
                warehouse.put("name", row[1]);
                warehouse.put("receiverName", row[2]);
                warehouse.put("receiverPhone", row[3]);
                warehouse.put("detailAddress1", row[4]);
                list.add(warehouse);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("warehouseBeanList", list);
        return result;
    }

    /** The next three days' 3-hour slices from 09:00 to 18:00, today's only those starting an hour from now. */
    private Object pickupSlices(Call call) {
        call.user();
        call.required("senderFullAddress");
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 0; day < 3; day++) {
            LocalDate date = now.toLocalDate().plusDays(day);
            List<Map<String, Object>> slices = new ArrayList<>();
            for (int hour = 9; hour < 18; hour += 3) {
                if (date.atTime(hour, 0).isAfter(now.plusHours(1))) {
                    Map<String, Object> slice = new LinkedHashMap<>();
                    slice.put("startTime", String.format("%02d:00", hour));
                    slice.put("endTime", String.format("%02d:00", hour + 3));
                    slices.add(slice);
                }
            }
            if (!slices.isEmpty()) {
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("dateKey", date.toString());
                model.put("timeInterval", 3);
                model.put("pickupSliceTimes", slices);
                days.add(model);
            }
        }
        return days;
    }

    // ---------------------------------------------------------------- quotes

    /** A quote: freight, pickup fee, insurance fees and transit days. */
    private static class Quote {
        BigDecimal freight = BigDecimal.ZERO;
        BigDecimal pickup = BigDecimal.ZERO;
        BigDecimal insuranceOrigin = BigDecimal.ZERO;
        BigDecimal insurancePayable = BigDecimal.ZERO;
        int minDay;
        int maxDay;
        double weight;
        double volume;

        BigDecimal fee() {
            return freight.add(pickup);
        }

        /** FrightCalculationModel's fields. */
        Map<String, Object> answer() {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("fee", fee());
            answer.put("insuranceOriginServiceFee", insuranceOrigin);
            answer.put("insurancePayableServiceFee", insurancePayable);
            answer.put("minDay", minDay);
            answer.put("maxDay", maxDay);
            return answer;
        }
    }

    /** Freight to the country by the mode for the weight (kg) and size (cm); refuses a mode the country is not served by. */
    private Quote freight(Map<String, Object> country, int crossType, double weight, double length, double width,
                          double height) {
        if (!Arrays.asList(String.valueOf(country.get("supportCrossIds")).split(",")).contains(String.valueOf(crossType))) {
            throw ApiError.bad("This transport mode does not serve " + country.get("enCountryName"));
        }
        double zone = 0;
        for (Object[] row : ZONES) {
            if (row[0].equals(country.get("countryCode"))) {
                zone = (Double) row[1];
            }
        }
        if (zone == 0) {
            throw ApiError.bad("No parcels to " + country.get("enCountryName"));
        }
        if (weight <= 0 || length <= 0 || width <= 0 || height <= 0) {
            throw ApiError.bad("Weight and size must be above 0");
        }
        double[] mode = null;
        for (double[] row : MODES) {
            if (row[0] == crossType) {
                mode = row;
            }
        }
        double charged = Math.ceil(Math.max(weight, length * width * height / mode[3]) * 2) / 2;
        double price = (mode[1] + mode[2] * Math.max(0, (charged - 1) * 2)) * zone;
        Quote quote = new Quote();
        quote.freight = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP);
        quote.minDay = (int) mode[4];
        quote.maxDay = (int) mode[5];
        quote.weight = weight;
        quote.volume = length * width * height / 1_000_000;
        return quote;
    }

    /** Sets the insurance fees of a declared amount (1..20000). */
    private static void insure(Quote quote, String amount) {
        int declared;
        try {
            declared = (int) Double.parseDouble(amount == null ? "" : amount.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("Bad insured amount: " + amount);
        }
        if (declared < 1 || declared > INSURANCE_CAP) {
            throw ApiError.bad("The insured amount must be from 1 to " + INSURANCE_CAP);
        }
        BigDecimal value = BigDecimal.valueOf(declared);
        quote.insuranceOrigin = value.multiply(new BigDecimal("0.01")).max(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);
        quote.insurancePayable = value.multiply(new BigDecimal("0.008")).max(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);
    }

    /** query countryCode, amount: QuotedAmountModel's insurance fees. */
    private Object insuranceGuess(Call call) {
        call.user();
        country(call.required("countryCode"));
        Quote quote = new Quote();
        insure(quote, call.str("amount"));
        return quote.answer();
    }

    /**
     * The quote of a parcel order as SendActivity sends it: headType (1 door pickup from
     * sendAddressId, 0 self-send to inlandWarehouseId), receiveAddressId, crossType, length, width,
     * height, orderChecks (weight x productNum), isInsurance and insurancePrice.
     */
    private Quote orderQuote(Call call, User user) {
        int headType = call.intOr("headType", 1);
        if (headType == 1) {
            address(user, call.str("sendAddressId"), "Please choose the pickup address");
        }
        Map<String, Object> receiver = address(user, call.str("receiveAddressId"), "Please choose the delivery address");
        Map<String, Object> country = country(String.valueOf(receiver.get("countryCode")));
        if (headType == 0) {
            warehouse(String.valueOf(country.get("id")), call.str("inlandWarehouseId"));
        }
        double weight = 0;
        JsonElement checks = call.body.getAsJsonObject().get("orderChecks");
        JsonArray items = checks != null && checks.isJsonArray() ? checks.getAsJsonArray() : new JsonArray();
        if (items.size() == 0) {
            throw ApiError.bad("Please add the goods");
        }
        for (JsonElement element : items) {
            Item item = new Item(element.getAsJsonObject());
            weight += item.weight * item.num;
        }
        Quote quote = freight(country, call.intOr("crossType", 1), weight, size(call, "length"), size(call, "width"),
                size(call, "height"));
        if (headType == 1) {
            quote.pickup = PICKUP_FEE;
        }
        if ("1".equals(call.str("isInsurance"))) {
            insure(quote, call.str("insurancePrice"));
        }
        return quote;
    }

    private static double size(Call call, String key) {
        String value = call.str(key);
        try {
            return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("Bad number for " + key + ": " + value);
        }
    }

    /**
     * The freight calculator: headType (1 from a Chinese address, 0 from inlandWarehouseId),
     * targetCountryId, crossType, realWeight, length, width, height, productType (box size 1-3).
     */
    private Object calculate(Call call) {
        int headType = call.intOr("headType", 1);
        Map<String, Object> country = countryById(call.required("targetCountryId"));
        if (headType == 1) {
            call.required("sourceProvinceAddressId");
        } else {
            warehouse(String.valueOf(country.get("id")), call.str("inlandWarehouseId"));
        }
        int box = call.intOr("productType", 0);
        if (box < 1 || box > BOX_FEES.length) {
            throw ApiError.bad("Please choose a box size");
        }
        Quote quote = freight(country, call.intOr("crossType", 0), size(call, "realWeight"), size(call, "length"),
                size(call, "width"), size(call, "height"));
        quote.pickup = BigDecimal.valueOf(BOX_FEES[box - 1]).add(headType == 1 ? PICKUP_FEE : BigDecimal.ZERO);
        return quote.answer();
    }

    // ---------------------------------------------------------------- orders, tracking

    /**
     * Creates the order (OrderDetailModel's fields) from the quote, awaiting dispatch (status 40,
     * unpaid); a door pickup needs its time slot.
     */
    private Object createOrder(Call call) {
        User user = call.user();
        Quote quote = orderQuote(call, user);
        int headType = call.intOr("headType", 1);
        if (headType == 1 && (call.str("pickUpStartTime") == null || call.str("pickUpStartTime").trim().isEmpty())) {
            throw ApiError.bad("Please choose a pickup time");
        }
        Map<String, Object> receiver = address(user, call.str("receiveAddressId"), "");
        boolean insured = quote.insurancePayable.signum() > 0;
        BigDecimal total = quote.fee().add(quote.insurancePayable);
        String now = LocalDateTime.now().format(TIME);
        Map<String, Object> order = store.newRecord(store.parcelOrders, user, "orderId");
        String orderNo = "ED" + now.substring(0, 10).replace("-", "") + order.get("orderId");
        order.put("orderNo", orderNo);
        order.put("orderStatus", "40");
        order.put("payStatus", "0");
        order.put("ushowStatus", "10");
        order.put("errorStatus", "0");
        order.put("createTime", now);
        order.put("headType", headType);
        order.put("crossType", call.intOr("crossType", 1));
        order.put("productCategoryName", call.str("productOneCategoryName"));
        order.put("length", call.str("length"));
        order.put("width", call.str("width"));
        order.put("height", call.str("height"));
        order.put("realWeightTotal", BigDecimal.valueOf(quote.weight).stripTrailingZeros().toPlainString());
        order.put("realVolumeTotal", BigDecimal.valueOf(quote.volume).setScale(4, RoundingMode.HALF_UP).toPlainString());
        order.put("remark", call.str("remark"));
        order.put("pickUpStartTime", call.str("pickUpStartTime"));
        order.put("pickUpEndTime", call.str("pickUpEndTime"));
        order.put("orderChecks", ServerStub.GSON.fromJson(call.body.getAsJsonObject().get("orderChecks"), List.class));
        if (headType == 1) {
            order.put("sender", party(address(user, call.str("sendAddressId"), "")));
        } else {
            order.put("warehouse", warehouseOfOrder(call.str("inlandWarehouseId")));
        }
        order.put("receiver", party(receiver));
        order.put("isInsurance", insured ? 1 : 0);
        order.put("insurancePrice", insured ? new BigDecimal(call.str("insurancePrice").trim()) : BigDecimal.ZERO);
        order.put("insurancePayableServiceFee", quote.insurancePayable);
        Map<String, Object> amounts = new LinkedHashMap<>();
        amounts.put("crossFee", quote.freight);
        amounts.put("headFee", quote.pickup);
        amounts.put("tailFee", BigDecimal.ZERO);
        amounts.put("isInsurance", insured ? 1 : 0);
        amounts.put("insurancePrice", order.get("insurancePrice"));
        amounts.put("insuranceOriginServiceFee", quote.insuranceOrigin);
        amounts.put("insurancePayableServiceFee", quote.insurancePayable);
        amounts.put("couponDiscountFee", BigDecimal.ZERO);
        amounts.put("vipDiscountFee", BigDecimal.ZERO);
        amounts.put("totalFee", total);
        amounts.put("userTotalFee", total);
        order.put("orderAmounts", amounts);
        order.put("userAmountTotal", total);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", String.valueOf(store.nextRecordId()));
        record.put("orderId", order.get("orderId"));
        record.put("orderNo", orderNo);
        record.put("userId", order.get("userId"));
        record.put("lgsType", 1);
        record.put("startTime", now);
        record.put("trackMsg", headType == 1 ? "Order created, waiting for pickup" : "Order created, waiting for the parcel at the warehouse");
        List<Map<String, Object>> records = new ArrayList<>();
        records.add(record);
        order.put("logisticsRecords", records);
        order.put("latestTrackMsg", record.get("trackMsg"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("orderId", order.get("orderId"));
        answer.put("orderNo", orderNo);
        return answer;
    }

    /** query orderNo: the order's logistics records, newest first; none for an unknown number. */
    private Object searchExpress(Call call) {
        String orderNo = call.required("orderNo");
        for (Map<String, Object> order : store.parcelOrders) {
            if (orderNo.equalsIgnoreCase(String.valueOf(order.get("orderNo")))) {
                Object records = order.get("logisticsRecords");
                List<Object> list = records instanceof List ? new ArrayList<>((List<?>) records) : new ArrayList<>();
                Collections.reverse(list);
                return list;
            }
        }
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- lookups

    private Map<String, Object> address(User user, String id, String refusal) {
        if (id != null && !id.trim().isEmpty()) {
            for (Map<String, Object> address : store.addresses) {
                if (id.trim().equals(String.valueOf(address.get("id"))) && String.valueOf(user.id).equals(address.get("userId"))) {
                    return address;
                }
            }
        }
        throw ApiError.bad(refusal);
    }

    /** SenderBean's fields from an address. */
    private static Map<String, Object> party(Map<String, Object> address) {
        Map<String, Object> party = new LinkedHashMap<>();
        for (String key : new String[]{"realName", "phone", "countryCode", "countryName", "countryNation", "province",
                "city", "area", "detailAddress", "postCode"}) {
            party.put(key, address.get(key));
        }
        party.put("fullAddress", String.format("%s%s%s%s", address.get("province"), address.get("city"),
                address.get("area"), address.get("detailAddress")));
        return party;
    }

    private Map<String, Object> country(String code) {
        Map<String, Object> country = server.countries.byCode(code);
        if (country == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Unknown country " + code);
        }
        return country;
    }

    private Map<String, Object> countryById(String id) {
        for (Object[] zone : ZONES) {
            Map<String, Object> country = server.countries.byCode((String) zone[0]);
            if (country != null && country.get("id").equals(id)) {
                return country;
            }
        }
        throw ApiError.bad("No parcels to that country");
    }

    /** Refuses a warehouse that does not ship to the destination. */
    private void warehouse(String destCountryId, String id) {
        for (Object item : (List<?>) warehouses(destCountryId).get("warehouseBeanList")) {
            if (((Map<?, ?>) item).get("id").equals(id)) {
                return;
            }
        }
        throw ApiError.bad("Please choose a transit warehouse");
    }

    /** OrderDetailModel.WarehouseBean's fields. */
    private static Map<String, Object> warehouseOfOrder(String id) {
        for (String[] row : WAREHOUSES) {
            if (row[0].equals(id)) {
                Map<String, Object> warehouse = new LinkedHashMap<>();
                warehouse.put("warehouseId", row[0]);
                warehouse.put("warehouseName", row[1]);
                warehouse.put("receiverName", row[2]);
                warehouse.put("receiverPhone", row[3]);
                warehouse.put("detailAddress1", row[4]);
                return warehouse;
            }
        }
        return null;
    }
}
