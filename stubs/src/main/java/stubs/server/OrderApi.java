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
            boolean isParcel = orders == store.parcelOrders;
            if (userId.equals(order.get("userId"))
                    && (statuses == null || statuses.contains(at(order, statusPath)))
                    && (country == null || country.equals(at(order, countryPath)))
                    && (!unpaidOnly || containerButton(order, "payBtn"))) {
                found.add(isParcel ? parcelView(order) : containerView(order));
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

    /**
     * A parcel order as the app reads it: the record, with ushowStatus (10 to pay, 20 on the way,
     * 30 done, 40 cancelled, 50 pay timed out), errorStatus ("1" problem order) and the actions
     * the status allows.
     */
    Map<String, Object> parcelView(Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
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
        Map<String, Object> view = new LinkedHashMap<>(order);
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
