// Stands in for the app's real server: the user's orders (parcel and container), their lists,
// details, cancelling, tracking numbers and claims.
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders are the shared records in Store: parcel orders with OrderDetailModel's fields (orderId,
 * orderNo, orderStatus, createTime, sender, receiver {countryCode ...}, warehouse, orderAmounts,
 * logisticsRecords ...), container orders with OrderContainerDetailModel's blocks (baseInfo,
 * statusInfo, timeInfo, amountInfo, addressInfo, logisticsRecords) plus "orderId" and, for the
 * country filter, the receiver's "countryCode". Each answer derives from the order status what the
 * user may do now (parcel show* flags, container buttonInfo) and the list labels (ushowStatus,
 * errorStatus); everything else is answered as held.
 */
class OrderApi {
    /** Parcel statuses a user may cancel (待派单, 待核单, 待支付) and the problem ones. */
    static final List<String> PARCEL_CANCELLABLE = Arrays.asList("40", "60", "80");
    static final List<String> PARCEL_PROBLEM = Arrays.asList("250", "270");

    private final ServerStub server;
    private final Store store;

    OrderApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "order/list/v3", this::parcelList);
        server.route("GET", "order/list", this::parcelListByShowStatus);
        server.route("GET", "order/detail/{orderId}", call -> parcelView(parcel(call)));
        server.route("GET", "cll/order/list", this::containerList);
        server.route("GET", "cll/order/detail/{orderId}", call -> containerView(container(call)));
        server.route("POST", "order/cancel/{orderId}", this::cancelParcel);
        server.route("GET", "order/updateHeadTrackNo", this::parcelTrackNo);
        server.route("GET", "cll/order/cancel", this::cancelContainer);
        server.route("POST", "cll/order/upload/head/track/no", call -> containerTrackNo(call, 120));
        server.route("POST", "cll/order/update/head/track/no", call -> containerTrackNo(call, 140));
        server.route("POST", "order/compensation/apply", call -> applyClaim(call, false));
        server.route("POST", "cll/order/compensation/apply", call -> applyClaim(call, true));
        // The send area's groups stay theirs; this adds the claim clause's.
        ServerStub.Handler groups = server.handler("GET", "sysgroup/data");
        server.route("GET", "sysgroup/data", call -> "compensation_protocol".equals(call.str("groupKey"))
                || groups == null ? sysGroup(call) : groups.handle(call));
        server.route("GET", "static/files/{name}", this::file);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The value at a dotted path ("statusInfo.orderStatus") of a record, as a string; null if absent. */
    @SuppressWarnings("unchecked")
    static String at(Map<String, Object> record, String path) {
        Object value = record;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()) {
            return String.valueOf(((Number) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    /** The block under key of a record, created empty when missing. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> block(Map<String, Object> record, String key) {
        return (Map<String, Object>) record.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
    }

    static int number(Map<String, Object> record, String path) {
        String value = at(record, path);
        return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    /** True when a pay deadline (ms since 1970, as payCutTime) has passed; none never passes. */
    static boolean expired(Object deadline) {
        return deadline != null && Double.parseDouble(String.valueOf(deadline)) < System.currentTimeMillis();
    }

    /** The user's record of list with this orderId, or an error. */
    private static Map<String, Object> owned(List<Map<String, Object>> list, Call call) {
        String userId = String.valueOf(call.user().id);
        String orderId = call.required("orderId");
        for (Map<String, Object> order : list) {
            if (orderId.equals(order.get("orderId")) && userId.equals(order.get("userId"))) {
                return order;
            }
        }
        throw ApiError.bad("No such order: " + orderId);
    }

    Map<String, Object> parcel(Call call) {
        return owned(store.parcelOrders, call);
    }

    Map<String, Object> container(Call call) {
        return owned(store.containerOrders, call);
    }

    /**
     * The user's orders of list whose status (at statusPath) is one of query "status" (comma
     * separated; absent = any) and whose receiver country (at countryPath) is query "countryCode";
     * by creation time, newest first unless isAsc is 1; one page of pageSize.
     */
    private Object list(Call call, List<Map<String, Object>> orders, String statusPath, String countryPath,
                        boolean unpaidOnly) {
        String userId = String.valueOf(call.user().id);
        String status = call.str("status");
        List<String> statuses = status == null ? null : Arrays.asList(status.split(","));
        String country = call.str("countryCode");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            Map<String, Object> view = orders == store.parcelOrders ? parcelView(order) : containerView(order);
            if (userId.equals(order.get("userId"))
                    && (statuses == null || statuses.contains(at(view, statusPath)))
                    && (country == null || country.equals(at(view, countryPath)))
                    && (!unpaidOnly || containerButton(view, "payBtn"))) {
                found.add(view);
            }
        }
        String timePath = orders == store.parcelOrders ? "createTime" : "timeInfo.createTime";
        Comparator<Map<String, Object>> byTime = Comparator.comparing(order -> String.valueOf(at(order, timePath)));
        Comparator<Map<String, Object>> order = byTime.thenComparing(o -> Long.parseLong((String) o.get("orderId")));
        found.sort(call.intOr("isAsc", 0) == 1 ? order : order.reversed());
        return ServerStub.page(found, call.intOr("page", 1), call.intOr("pageSize", 20));
    }

    /** query status, countryCode, isAsc, page, pageSize */
    private Object parcelList(Call call) {
        return list(call, store.parcelOrders, "orderStatus", "receiver.countryCode", false);
    }

    /** query status, countryCode, isAsc, page, pageSize, payStatus (1: only orders with something to pay) */
    private Object containerList(Call call) {
        return list(call, store.containerOrders, "statusInfo.orderStatus", "countryCode", "1".equals(call.str("payStatus")));
    }

    /** The older list: query ushowStatus (comma separated) and errorStatus, each absent or empty = any. */
    private Object parcelListByShowStatus(Call call) {
        String userId = String.valueOf(call.user().id);
        String show = call.str("ushowStatus");
        String error = call.str("errorStatus");
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = store.parcelOrders.size() - 1; i >= 0; i--) {
            Map<String, Object> order = parcelView(store.parcelOrders.get(i));
            if (userId.equals(order.get("userId"))
                    && (show == null || show.isEmpty() || Arrays.asList(show.split(",")).contains(order.get("ushowStatus")))
                    && (error == null || error.isEmpty() || error.equals(order.get("errorStatus")))) {
                found.add(order);
            }
        }
        return ServerStub.page(found, call.intOr("page", 1), call.intOr("pageSize", 20));
    }

    /** path orderId: a parcel order not yet paid becomes 50 (用户取消). */
    private Object cancelParcel(Call call) {
        Map<String, Object> order = parcel(call);
        if (!PARCEL_CANCELLABLE.contains(String.valueOf(parcelView(order).get("orderStatus")))) {
            throw ApiError.bad("This order can no longer be cancelled");
        }
        order.put("orderStatus", "50");
        order.put("cancelTime", now());
        return ServerStub.ok("Order cancelled", null);
    }

    /** query headTrackNo, orderId: the tracking number by which the parcel comes to the warehouse (待入仓). */
    private Object parcelTrackNo(Call call) {
        Map<String, Object> order = parcel(call);
        String trackNo = call.required("headTrackNo");
        if (number(parcelView(order), "showOrderTraceSubmit") != 1) {
            throw ApiError.bad("The tracking number can't be submitted now");
        }
        order.put("headTrackNo", trackNo);
        return ServerStub.ok("Tracking number submitted", null);
    }

    /** query orderId: a container order not yet checked becomes 4020 (用户取消). */
    private Object cancelContainer(Call call) {
        Map<String, Object> order = container(call);
        if (!containerButton(containerView(order), "cancelBtn")) {
            throw ApiError.bad("This order can no longer be cancelled");
        }
        block(order, "statusInfo").put("orderStatus", 4020);
        block(order, "statusInfo").put("cancelType", 1);
        block(order, "timeInfo").put("cancelTime", now());
        return ServerStub.ok("Order cancelled", null);
    }

    /**
     * query trackNo, orderId: uploads (status 120, 待派单) or changes (status 140, 锁仓待核单) the
     * tracking number by which the boxes come to the warehouse; an upload moves the order to 140.
     */
    private Object containerTrackNo(Call call, int status) {
        Map<String, Object> order = container(call);
        String trackNo = call.required("trackNo");
        if (number(containerView(order), "statusInfo.orderStatus") != status) {
            throw ApiError.bad("The tracking number can't be " + (status == 120 ? "uploaded" : "changed") + " now");
        }
        block(order, "baseInfo").put("headTrackingNo", trackNo);
        block(order, "statusInfo").put("orderStatus", 140);
        return ServerStub.ok(status == 120 ? "Tracking number uploaded" : "Tracking number changed", null);
    }

    /**
     * body {orderId, receiverAccountName, receiverAccount (Alipay), imgs (the uploaded voucher)}:
     * files a claim for a lost or problem order that has none yet, kept in Store.claims with
     * OrderDetailModel's claim fields and compensationStatus 0 (waiting for review).
     */
    private Object applyClaim(Call call, boolean container) {
        Map<String, Object> order = container ? container(call) : parcel(call);
        boolean open = container ? containerButton(order, "compensationBtn")
                : number(parcelView(order), "showCompensation") == 1;
        if (!open) {
            throw ApiError.bad("No claim can be filed for this order");
        }
        String image = call.required("imgs");
        if (!store.uploads.containsKey(image)) {
            throw ApiError.bad("Upload the voucher first");
        }
        String orderNo = container ? at(order, "baseInfo.orderNo") : at(order, "orderNo");
        String guess = container ? at(order, "amountInfo.orderCompensationPrice")
                : at(order, "orderAmounts.orderCompensationGuessPrice");
        Map<String, Object> claim = store.newRecord(store.claims, call.user(), "compensationId",
                "orderId", order.get("orderId"), "orderNo", orderNo, "orderType", container ? 2 : 1,
                "receiverAccountName", call.required("receiverAccountName"),
                "receiverAccount", call.required("receiverAccount"), "imgs", image, "insurancePng", image,
                "compensationValueGuess", guess, "compensationStatus", 0, "createTime", now());
        if (container) {
            block(order, "statusInfo").put("compensationstatus", 1);
        } else {
            order.put("compensationId", claim.get("compensationId"));
        }
        return ServerStub.ok("Claim submitted", null);
    }

    /** query groupKey "compensation_protocol": the claim clause file (SysGroupModel); other keys answer none here. */
    private Object sysGroup(Call call) {
        List<Map<String, Object>> groups = new ArrayList<>();
        if ("compensation_protocol".equals(call.required("groupKey"))) {
            Map<String, Object> clause = new LinkedHashMap<>();
            clause.put("file_url", server.url() + "static/files/" + CLAUSE_FILE);
            clause.put("sort", 1);
            clause.put("status", true);
            groups.add(clause);
        }
        return groups;
    }

    static final String CLAUSE_FILE = "claim_clause.txt";

    /** The files the server hands out: the claim clause. */
    private Object file(Call call) {
        if (!CLAUSE_FILE.equals(call.str("name"))) {
            throw new ApiError(ApiError.NOT_FOUND, "No such file");
        }
        return ("Claim clause\n\n1. A claim is filed for a lost or damaged order within 30 days.\n"
                + "2. The voucher shows the loss or the damage.\n"
                + "3. Insured orders are paid up to the insured price, others up to the freight.\n")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * A parcel order as the app reads it: the record, with ushowStatus (10 to pay, 20 on the way,
     * 30 done, 40 cancelled, 50 pay timed out), errorStatus ("1" problem order) and the actions
     * the status allows.
     */
    Map<String, Object> parcelView(Map<String, Object> order) {
        if ("80".equals(order.get("orderStatus")) && expired(order.get("payCutTime"))) {
            order.put("orderStatus", "90");
        }
        Map<String, Object> view = new LinkedHashMap<>(order);
        view.putIfAbsent("logisticsRecords", new ArrayList<>());
        String status = String.valueOf(order.get("orderStatus"));
        int code = status.matches("\\d+") ? Integer.parseInt(status) : 0;
        String show = PARCEL_CANCELLABLE.contains(status) ? "10" : code == 2000 ? "30" : code == 50 ? "40"
                : code == 90 ? "50" : "20";
        view.put("ushowStatus", show);
        view.put("errorStatus", PARCEL_PROBLEM.contains(status) ? "1" : "0");
        view.put("showPaid", "80".equals(status) ? 1 : 0);
        view.put("showOrderCancel", PARCEL_CANCELLABLE.contains(status) ? 1 : 0);
        view.put("showOrderTraceSubmit", code == 100 ? 1 : 0);
        view.put("showCompensation", (PARCEL_PROBLEM.contains(status) || code == 2000)
                && order.get("compensationId") == null ? 1 : 0);
        return view;
    }

    /** True when the container order's status and pay status allow the button (buttonInfo's name). */
    static boolean containerButton(Map<String, Object> order, String button) {
        int status = number(order, "statusInfo.orderStatus");
        int paid = number(order, "statusInfo.payStatus");
        switch (button) {
            case "payBtn": // the lock fee before the space is locked, the rest before it is shipped on
                return status == 100 && paid == 0 || status >= 160 && status <= 280 && paid == 1;
            case "cancelBtn":
                return status == 100 || status == 120 || status == 140;
            case "trackNoBtn": // upload once the space is locked, change it until the warehouse checks it
                return status == 120 || status == 140;
            default: // compensationBtn: a lost order not yet claimed
                return status == 4060 && number(order, "statusInfo.compensationstatus") == 0;
        }
    }

    /** A container order as the app reads it: the record, baseInfo.id = orderId, and buttonInfo. */
    Map<String, Object> containerView(Map<String, Object> order) {
        if (number(order, "statusInfo.orderStatus") == 100 && number(order, "statusInfo.payStatus") == 0
                && expired(at(order, "timeInfo.payCutTime"))) {
            block(order, "statusInfo").put("orderStatus", 4000);
        }
        Map<String, Object> view = new LinkedHashMap<>(order);
        view.putIfAbsent("logisticsRecords", new ArrayList<>());
        Map<String, Object> base = new LinkedHashMap<>(block(order, "baseInfo"));
        base.put("id", order.get("orderId"));
        view.put("baseInfo", base);
        Map<String, Object> buttons = new LinkedHashMap<>();
        for (String button : new String[] {"cancelBtn", "payBtn", "trackNoBtn", "compensationBtn"}) {
            buttons.put(button, containerButton(order, button) ? 1 : 0);
        }
        view.put("buttonInfo", buttons);
        return view;
    }
}
