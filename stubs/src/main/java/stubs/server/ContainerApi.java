// Stands in for the app's real server: shared-container pools with their ports and self-send
// warehouses, the user's consolidation products, and container bookings (quote, create, pay).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pools answer ContainerConsolidationModel's fields (list) and ContainerConsolidationDetailModel's
 * (detail), ports PortModel's, products BoxProductModel's. A booking's quote (CllOrderDetailModel)
 * charges the pool's realPrice per chargeable CBM (the larger of the boxes' volume and their weight
 * at 1000 KG a CBM), plus insurance and priority delivery; orderPreRate percent of it is paid first.
 * Bookings go into Store.containerOrders with OrderContainerDetailModel's blocks, "orderId" and the
 * receiving "countryCode" (the orders area's statuses: 100 waits for the prepayment, 120 has the
 * space locked; payStatus 0 nothing paid, 1 prepaid, 2 all paid).
 */
public class ContainerApi {
    /** Insurance: the listed rate and the (discounted) rate charged, of the declared value. */
    static final BigDecimal INSURANCE_RATE = new BigDecimal("0.01");
    static final BigDecimal INSURANCE_PAYABLE_RATE = new BigDecimal("0.006");
    static final BigDecimal KG_PER_CBM = new BigDecimal(1000);
    /** How long a booking waiting for its prepayment may wait, from its booking time. */
    public long payWindowMillis = 30 * 60_000L;

    private final ServerStub server;
    private final Store store;
    final List<Map<String, Object>> ports = new ArrayList<>();
    final List<Map<String, Object>> pools = new ArrayList<>();
    final List<Map<String, Object>> products = new ArrayList<>();
    /** Shares of a pool: id, containerId, userId (who shares) and the price offered (null: the pool's). */
    final List<Map<String, Object>> shares = new ArrayList<>();

    ContainerApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "container/pool/list", this::listPools);
        server.route("GET", "container/pool/ports/v2", this::listPorts);
        server.route("GET", "cll/container/pool/detail/{id}", call -> {
            call.user();
            return pool(call.required("id"));
        });
        server.route("GET", "container/pool/share/price/setting", this::sharePool);
        server.route("GET", "container/pool/share/info/v2", this::shareInfo);
        server.route("GET", "cll/product/list", this::listProducts);
        server.route("POST", "cll/product/add", this::addProduct);
        server.route("POST", "cll/product/edit", this::editProduct);
        server.route("POST", "cll/product/delete/{productId}", call -> {
            products.remove(product(call.user(), call.required("productId")));
            return ServerStub.ok("Product deleted", null);
        });
        server.route("POST", "cll/product/batch/edit", this::batchEditProducts);
        server.route("POST", "cll/order/freight/insurance/guess", this::guessInsurance);
        server.route("POST", "cll/order/check", call -> quote(call, call.user(), pool(call.required("containerPoolId"))));
        server.route("POST", "cll/order/create", this::createOrder);
        server.route("POST", "cll/order/pay/balance", this::payBalance);
        server.route("POST", "cll/order/pay/three", this::payThree);
    }

    // ---------------------------------------------------------------- for tests

    /** Adds a port; region is its province (portType 0, departure) or country name (1, arrival). */
    public Map<String, Object> addPort(int portType, String portName, String region, String countryCode) {
        synchronized (store) {
            Map<String, Object> port = record("portId", ports.size() + 1, "id", String.valueOf(ports.size() + 1),
                    "portName", portName, "portType", portType, portType == 0 ? "province" : "countryName", region,
                    "countryCode", countryCode, "status", 1);
            ports.add(port);
            return port;
        }
    }

    /**
     * Adds a pool on sale between two ports with one self-send warehouse, then the given key/value
     * pairs (ContainerConsolidationDetailModel's fields); the map is live.
     */
    public Map<String, Object> addPool(String containerName, Map<String, Object> start, Map<String, Object> end,
                                       Object... keysAndValues) {
        synchronized (store) {
            String id = String.valueOf(store.nextRecordId());
            Map<String, Object> warehouse = record("id", "W" + id, "name", "Warehouse " + id,
                    "receiverName", "Receiving desk", "receiverPhone", "075500000000",
                    "detailAddress1", start.get("province") + ", dock " + id);
            Map<String, Object> pool = record("id", id, "containerName", containerName, "containerType", 1,
                    "crossType", 2, "startPortId", start.get("portId"), "startPortName", start.get("portName"),
                    "endPortId", end.get("portId"), "endPortName", end.get("portName"),
                    "targetCountryCode", end.get("countryCode"), "salePrice", "800.00", "realPrice", "800.00",
                    "containerRate", "LCL", "effectMin", 20, "effectMax", 30, "duringSale", 1, "onsale", 1,
                    "isExpired", 0, "errorStatus", 0, "orderPreRate", 30, "priorityDeliverySupport", 1,
                    "priorityDeliveryPrice", "150.00", "totalVol", "60", "stockVol", "60",
                    "warehouseBeanList", new ArrayList<>(List.of(warehouse)));
            pool.putAll(record(keysAndValues));
            pools.add(pool);
            return pool;
        }
    }

    /** The pools held now (the maps are live). */
    public List<Map<String, Object>> pools() {
        synchronized (store) {
            return new ArrayList<>(pools);
        }
    }

    /** The pool shares held now (the maps are live). */
    public List<Map<String, Object>> shares() {
        synchronized (store) {
            return new ArrayList<>(shares);
        }
    }

    /** The consolidation products held now (copies of the list; the maps are live). */
    public List<Map<String, Object>> products() {
        synchronized (store) {
            return new ArrayList<>(products);
        }
    }

    // ---------------------------------------------------------------- pools and ports

    /** query startPortId, endPortId, searchKey (in the name or a port), expired, errorStatus, page, pageSize */
    private Object listPools(Call call) {
        call.user();
        int start = call.intOr("startPortId", -1);
        int end = call.intOr("endPortId", -1);
        String key = call.str("searchKey");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> pool : pools) {
            if ((start == -1 || start == (int) pool.get("startPortId"))
                    && (end == -1 || end == (int) pool.get("endPortId"))
                    && (key == null || contains(pool, key, "containerName", "startPortName", "endPortName"))
                    && (call.str("expired") == null || call.intOr("expired", 0) == (int) pool.get("isExpired"))
                    && call.intOr("errorStatus", 0) == (int) pool.get("errorStatus")) {
                found.add(pool);
            }
        }
        return ServerStub.page(found, call.intOr("page", 1), call.intOr("pageSize", 10));
    }

    /** query portType (0 departure, 1 arrival); province or countryName narrows by region */
    private Object listPorts(Call call) {
        call.user();
        int type = Integer.parseInt(call.required("portType"));
        String region = call.str(type == 0 ? "province" : "countryName");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> port : ports) {
            if ((int) port.get("portType") == type
                    && (region == null || contains(port, region, type == 0 ? "province" : "countryName"))) {
                found.add(port);
            }
        }
        return found;
    }

    /** query containerId, price (optional, above 0): a new share; answers the pool as shared, id = the share's */
    private Object sharePool(Call call) {
        User user = call.user();
        Map<String, Object> pool = pool(call.required("containerId"));
        String price = call.str("price") == null ? null : money(positive(call, "price"));
        if (price != null && (new BigDecimal(price).compareTo(new BigDecimal((String) pool.get("realPrice"))) < 0
                || new BigDecimal(price).compareTo(new BigDecimal((String) pool.get("salePrice"))) > 0)) {
            throw ApiError.bad("The price must lie between " + pool.get("realPrice") + " and " + pool.get("salePrice"));
        }
        Map<String, Object> share = store.newRecord(shares, user, "id", "containerId", pool.get("id"), "price", price);
        Map<String, Object> shared = shared(pool, share);
        shared.put("id", share.get("id"));
        return shared;
    }

    /** query shareId and/or containerId: the pool as the share offers it */
    private Object shareInfo(Call call) {
        call.user();
        String shareId = call.str("shareId");
        for (Map<String, Object> share : shares) {
            if (share.get("id").equals(shareId)) {
                return shared(pool((String) share.get("containerId")), share);
            }
        }
        if (shareId != null) {
            throw new ApiError(ApiError.NOT_FOUND, "No such share");
        }
        return shared(pool(call.required("containerId")), null);
    }

    private static Map<String, Object> shared(Map<String, Object> pool, Map<String, Object> share) {
        Map<String, Object> shared = new LinkedHashMap<>(pool);
        shared.remove("warehouseBeanList");
        if (share != null && share.get("price") != null) {
            shared.put("realPrice", share.get("price"));
        }
        return shared;
    }

    private Map<String, Object> pool(String id) {
        for (Map<String, Object> pool : pools) {
            if (pool.get("id").equals(id)) {
                return pool;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No such container pool");
    }

    // ---------------------------------------------------------------- products

    private Object listProducts(Call call) {
        User user = call.user();
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> product : products) {
            if (product.get("userId").equals(String.valueOf(user.id))) {
                own.add(0, product);
            }
        }
        return ServerStub.page(own, call.intOr("page", 1), call.intOr("pageSize", 20));
    }

    /** body cllProductName, cllProductDeclared, cllProductNum, cllProductImgUrl */
    private Object addProduct(Call call) {
        User user = call.user();
        Map<String, Object> product = store.newRecord(products, user, "id");
        fillProduct(product, call);
        return ServerStub.ok("Product added", null);
    }

    /** body id and the fields of add */
    private Object editProduct(Call call) {
        fillProduct(product(call.user(), call.required("id")), call);
        return ServerStub.ok("Product saved", null);
    }

    private void fillProduct(Map<String, Object> product, Call call) {
        String name = call.required("cllProductName");
        BigDecimal declared = positive(call, "cllProductDeclared");
        int num = positive(call, "cllProductNum").intValue();
        String image = call.required("cllProductImgUrl");
        product.put("cllProductName", name);
        product.put("cllProductDeclared", declared.setScale(2, RoundingMode.HALF_UP).toPlainString());
        product.put("cllProductNum", num);
        product.put("cllProductImgUrl", image);
    }

    /** body productNumList: [{productId, productNum}], the counts that go into the boxes */
    private Object batchEditProducts(Call call) {
        User user = call.user();
        JsonElement list = call.body == null ? null : call.body.getAsJsonObject().get("productNumList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ApiError.bad("Choose products");
        }
        for (JsonElement item : list.getAsJsonArray()) {
            JsonObject one = item.getAsJsonObject();
            int num = one.get("productNum").getAsInt();
            if (num <= 0) {
                throw ApiError.bad("A product count must be above 0");
            }
            product(user, one.get("productId").getAsString()).put("cllProductNum", num);
        }
        return null;
    }

    private Map<String, Object> product(User user, String id) {
        for (Map<String, Object> product : products) {
            if (product.get("id").equals(id) && product.get("userId").equals(String.valueOf(user.id))) {
                return product;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No such product");
    }

    // ---------------------------------------------------------------- bookings

    /** query countryCode, amount (the declared value, 1..20000) */
    private Object guessInsurance(Call call) {
        call.user();
        call.required("countryCode");
        BigDecimal amount = positive(call, "amount");
        if (amount.compareTo(new BigDecimal(20000)) > 0) {
            throw ApiError.bad("The insured value is at most 20000");
        }
        return record("insuranceOriginServiceFee", money(amount.multiply(INSURANCE_RATE)),
                "insurancePayableServiceFee", money(amount.multiply(INSURANCE_PAYABLE_RATE)));
    }

    /**
     * body containerPoolId, headWarehouseId, receiverAddressId, boxs [BoxModel], isInsurance,
     * insurancePrice, isPrioritySupport: the price preview, CllOrderDetailModel's fields.
     */
    private Map<String, Object> quote(Call call, User user, Map<String, Object> pool) {
        if ((int) pool.get("duringSale") != 1) {
            throw ApiError.bad("This container is no longer on sale");
        }
        warehouse(pool, call.required("headWarehouseId"));
        call.required("receiverAddressId");
        BigDecimal[] load = load(call);
        BigDecimal chargeable = load[0].max(load[1].divide(KG_PER_CBM, 6, RoundingMode.HALF_UP));
        if (chargeable.compareTo(new BigDecimal((String) pool.get("stockVol"))) > 0) {
            throw ApiError.bad("Not enough space left in this container");
        }
        BigDecimal freight = new BigDecimal((String) pool.get("realPrice")).multiply(chargeable);
        BigDecimal insurance = BigDecimal.ZERO;
        String insured = money(BigDecimal.ZERO);
        if (call.intOr("isInsurance", 0) == 1) {
            BigDecimal value = positive(call, "insurancePrice");
            insured = money(value);
            insurance = value.multiply(INSURANCE_PAYABLE_RATE);
        }
        BigDecimal priority = BigDecimal.ZERO;
        if (call.intOr("isPrioritySupport", 0) == 1) {
            if ((int) pool.get("priorityDeliverySupport") != 1) {
                throw ApiError.bad("This container offers no priority delivery");
            }
            priority = new BigDecimal((String) pool.get("priorityDeliveryPrice"));
        }
        BigDecimal total = freight.add(insurance).add(priority);
        BigDecimal pre = total.multiply(new BigDecimal((int) pool.get("orderPreRate"))).divide(new BigDecimal(100));
        return record("salePrice", pool.get("salePrice"), "realPrice", pool.get("realPrice"),
                "orderFreightGuessAmount", money(freight), "insurancePrice", insured,
                "orderInsuranceAmount", money(insurance), "orderPriorityDeliveryAmount", money(priority),
                "orderGuessAmount", money(total), "orderPreAmount", money(pre),
                "chargeableVolume", chargeable.setScale(6, RoundingMode.HALF_UP).toPlainString());
    }

    /** The boxes' volume in CBM and weight in KG; at least one box, every measure above 0. */
    private static BigDecimal[] load(Call call) {
        JsonElement boxes = call.body == null ? null : call.body.getAsJsonObject().get("boxs");
        if (boxes == null || !boxes.isJsonArray() || boxes.getAsJsonArray().size() == 0) {
            throw ApiError.bad("Add the boxes");
        }
        BigDecimal volume = BigDecimal.ZERO;
        BigDecimal weight = BigDecimal.ZERO;
        for (JsonElement item : boxes.getAsJsonArray()) {
            JsonObject box = item.getAsJsonObject();
            BigDecimal cm3 = BigDecimal.ONE;
            for (String key : Arrays.asList("length", "width", "height", "boxNum", "boxWeightTotal")) {
                if (!box.has(key) || box.get(key).getAsBigDecimal().signum() <= 0) {
                    throw ApiError.bad("Every box needs a count, weight and size above 0");
                }
            }
            for (String key : Arrays.asList("length", "width", "height", "boxNum")) {
                cm3 = cm3.multiply(box.get(key).getAsBigDecimal());
            }
            volume = volume.add(cm3.divide(new BigDecimal(1000000), 6, RoundingMode.HALF_UP));
            weight = weight.add(box.get("boxWeightTotal").getAsBigDecimal());
        }
        return new BigDecimal[]{volume, weight};
    }

    /** The quote's body plus products [BoxProductModel]: books the space; answers {orderId}. */
    private Object createOrder(Call call) {
        User user = call.user();
        Map<String, Object> pool = pool(call.required("containerPoolId"));
        Map<String, Object> quote = quote(call, user, pool);
        JsonElement chosen = call.body.getAsJsonObject().get("products");
        if (chosen == null || !chosen.isJsonArray() || chosen.getAsJsonArray().size() == 0) {
            throw ApiError.bad("Choose the products in the boxes");
        }
        BigDecimal[] load = load(call);
        JsonArray boxes = call.body.getAsJsonObject().getAsJsonArray("boxs");
        int boxNum = 0;
        for (JsonElement box : boxes) {
            boxNum += box.getAsJsonObject().get("boxNum").getAsInt();
        }
        List<Object> items = new ArrayList<>();
        for (JsonElement item : chosen.getAsJsonArray()) {
            items.add(new LinkedHashMap<>(product(user, item.getAsJsonObject().get("id").getAsString())));
        }
        Map<String, Object> warehouse = warehouse(pool, call.required("headWarehouseId"));
        Map<String, Object> receiver = server.addresses.find(user, call.required("receiverAddressId"));
        BigDecimal chargeable = new BigDecimal((String) quote.get("chargeableVolume"));
        pool.put("stockVol", new BigDecimal((String) pool.get("stockVol")).subtract(chargeable).stripTrailingZeros().toPlainString());
        Map<String, Object> order = store.newRecord(store.containerOrders, user, "orderId",
                "containerPoolId", pool.get("id"), "countryCode", pool.get("targetCountryCode"),
                "receiverAddressId", call.required("receiverAddressId"),
                "headWarehouseId", warehouse.get("id"), "isInsurance", call.intOr("isInsurance", 0),
                "isPrioritySupport", call.intOr("isPrioritySupport", 0), "boxs", ServerStub.GSON.fromJson(boxes, List.class),
                "products", items);
        String id = (String) order.get("orderId");
        BigDecimal total = new BigDecimal((String) quote.get("orderGuessAmount"));
        BigDecimal pre = new BigDecimal((String) quote.get("orderPreAmount"));
        order.put("baseInfo", record("id", id, "orderNo", "CLL" + id, "boxNum", boxNum,
                "boxWeight", load[1].stripTrailingZeros().toPlainString(),
                "boxVolume", load[0].setScale(6, RoundingMode.HALF_UP).toPlainString(),
                "shippingMarkNo", pool.get("containerName") + "-" + id, "containerName", pool.get("containerName")));
        boolean prepay = (int) pool.get("orderPreRate") != 0;
        order.put("statusInfo", record("orderStatus", prepay ? 100 : 120, "payStatus", prepay ? 0 : 1,
                "errorStatus", 0, "compensationstatus", 0));
        order.put("timeInfo", record("createTime", now(), "payCutTime", prepay ? System.currentTimeMillis() + payWindowMillis : null));
        order.put("amountInfo", record("orderPreAmount", quote.get("orderPreAmount"),
                "orderPostAmount", money(total.subtract(pre)), "insurancePrice", quote.get("insurancePrice"),
                "orderInsuranceAmount", quote.get("orderInsuranceAmount"),
                "orderFreightGuessAmount", quote.get("orderFreightGuessAmount"),
                "orderPriorityDeliveryAmount", quote.get("orderPriorityDeliveryAmount")));
        order.put("addressInfo", record("warehouseName", warehouse.get("name"),
                "warehouseReceiverRealName", warehouse.get("receiverName"),
                "warehouseReceiverPhone", warehouse.get("receiverPhone"),
                "warehouseFullAddress", warehouse.get("detailAddress1"),
                "receiverRealName", receiver.get("realName"), "receiverPhone", receiver.get("phone"),
                "receiverFullAddress", receiver.get("fullName") + " " + receiver.get("detailAddress")));
        return record("orderId", id);
    }

    /** body orderId, payStage (0 the prepayment, 1 the rest), payPwd: pays from the balance. */
    private Object payBalance(Call call) {
        User user = call.user();
        Map<String, Object> order = unpaidOrder(user, call);
        if (user.payPassword == null) {
            throw ApiError.bad("Set a pay password first");
        }
        if (!user.payPassword.equals(call.str("payPwd"))) {
            throw ApiError.bad("Wrong pay password");
        }
        BigDecimal amount = new BigDecimal((String) amounts(order).get(call.intOr("payStage", 0) == 0
                ? "orderPreAmount" : "orderPostAmount"));
        if (user.balance.compareTo(amount) < 0) {
            throw ApiError.bad("Not enough balance");
        }
        user.balance = user.balance.subtract(amount);
        Map<String, Object> status = nested(order, "statusInfo");
        boolean pre = call.intOr("payStage", 0) == 0;
        status.put("payStatus", pre ? 1 : 2);
        if (pre) {
            status.put("orderStatus", 120);
        }
        nested(order, "timeInfo").put(pre ? "prePayTime" : "postPayTime", now());
        return ServerStub.ok("Paid", record("tradeOutNo", "B" + store.nextRecordId()));
    }

    /**
     * body orderId, payStage, payChannel (wxpay, alipay or pnr), paySubChannel: opens a trade with
     * the payment service, which answers unpaid; the order stays unpaid.
     */
    private Object payThree(Call call) {
        User user = call.user();
        Map<String, Object> order = unpaidOrder(user, call);
        String channel = call.required("payChannel");
        String amount = (String) amounts(order).get(call.intOr("payStage", 0) == 0 ? "orderPreAmount" : "orderPostAmount");
        String trade = "T" + store.nextRecordId();
        order.put("tradeOutNo", trade);
        switch (channel) {
            case "wxpay":
                // Unlike a prepay order from WeChat Pay, these fields are fixed strings, the trade
                // number and the current time, with no signature made by WeChat Pay, so WeChat's
                // SDK cannot complete a payment with them.
                return record("tradeOutNo", trade, "otherMap", record("appId", "stand-in", "partnerId", "stand-in",
                        "prepayId", trade, "packageValue", "Sign=WXPay", "nonceStr", trade,
                        "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", trade));
            case "alipay":
                // Unlike the signed order string the Alipay SDK takes, this string carries only
                // the trade number and the amount, with no app id or signature, so Alipay cannot
                // complete a payment from it.
                return record("tradeOutNo", trade, "actionVal", "out_trade_no=" + trade + "&total_amount=" + amount);
            case "pnr":
                return record("tradeOutNo", trade, "actionVal", server.url() + "pay/h5?trade=" + trade);
            default:
                throw ApiError.bad("Unknown pay channel " + channel);
        }
    }

    private Map<String, Object> unpaidOrder(User user, Call call) {
        String id = call.required("orderId");
        for (Map<String, Object> order : store.containerOrders) {
            if (order.get("orderId").equals(id) && order.get("userId").equals(String.valueOf(user.id))) {
                if (((Number) nested(order, "statusInfo").get("payStatus")).intValue() != call.intOr("payStage", 0)) {
                    throw ApiError.bad("Nothing to pay at this stage");
                }
                return order;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No such order");
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> warehouse(Map<String, Object> pool, String id) {
        for (Object warehouse : (List<?>) pool.get("warehouseBeanList")) {
            if (((Map<?, ?>) warehouse).get("id").equals(id)) {
                return (Map<String, Object>) warehouse;
            }
        }
        throw ApiError.bad("Choose one of this container's warehouses");
    }

    private static Map<String, Object> amounts(Map<String, Object> order) {
        return nested(order, "amountInfo");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> nested(Map<String, Object> order, String key) {
        return (Map<String, Object>) order.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    private static BigDecimal positive(Call call, String key) {
        BigDecimal value;
        try {
            value = new BigDecimal(call.required(key));
        } catch (NumberFormatException e) {
            throw ApiError.bad("Bad number for " + key);
        }
        if (value.signum() <= 0) {
            throw ApiError.bad(key + " must be above 0");
        }
        return value;
    }

    private static boolean contains(Map<String, Object> item, String text, String... keys) {
        for (String key : keys) {
            Object value = item.get(key);
            if (value != null && value.toString().toLowerCase().contains(text.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static Map<String, Object> record(Object... keysAndValues) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }
}
