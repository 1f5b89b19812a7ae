// Stands in for the app's real server: notices, activities, order messages and the messages tab's
// summary.
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * notify/list answers a page of NoticeModel's fields (notifyType 1 notices, 2 activities, newest
 * first); notify/orderInfos a page of OrderMessageModel's, one for each of the user's orders that
 * has logistics records, with its latest record; notify/message/list one MessageListModel a type
 * (1 notice, 2 activity, 3 order) with the newest message's text and time.
 */
public class MessageApi {
    private final ServerStub server;
    private final Store store;

    MessageApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "notify/list", this::notices);
        server.route("GET", "notify/orderInfos", this::orderMessages);
        server.route("GET", "notify/message/list", this::summary);
    }

    /** Publishes a notice (notifyType 1) or an activity (2) to everyone; the map is live. */
    public static Map<String, Object> addNotice(ServerStub server, int notifyType, String title, String content, String linkUrl) {
        synchronized (server.store) {
            Map<String, Object> notice = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            notice.put("id", String.valueOf(server.store.nextContentId()));
            notice.put("notifyType", notifyType);
            notice.put("title", title);
            notice.put("subtitle", content);
            notice.put("content", content);
            notice.put("linkUrl", linkUrl);
            notice.put("pic", server.url() + "static/notice/" + notice.get("id") + ".png");
            notice.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            notice.put("time", now);
            server.store.notices.add(0, notice);
            return notice;
        }
    }

    /** query notifyType, page, pageSize */
    private Object notices(Call call) {
        call.userIfAny();
        return ServerStub.page(noticesOf(call.intOr("notifyType", 1)), call.intOr("page", 1), call.intOr("pageSize", 10));
    }

    private List<Map<String, Object>> noticesOf(int notifyType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> notice : store.notices) {
            if (notice.get("notifyType").equals(notifyType)) {
                list.add(notice);
            }
        }
        return list;
    }

    /** query page; 10 a page */
    private Object orderMessages(Call call) {
        return ServerStub.page(orderMessagesOf(call.user()), call.intOr("page", 1), 10);
    }

    /** Order type 1 for parcel orders, 3 for container orders; newest record first. */
    private List<Map<String, Object>> orderMessagesOf(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        addOrderMessages(list, store.parcelOrders, user, 1);
        addOrderMessages(list, store.containerOrders, user, 3);
        list.sort((a, b) -> String.valueOf(dto(b).get("trackTime")).compareTo(String.valueOf(dto(a).get("trackTime"))));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> dto(Map<String, Object> message) {
        return (Map<String, Object>) message.get("dto");
    }

    @SuppressWarnings("unchecked")
    private static void addOrderMessages(List<Map<String, Object>> into, List<Map<String, Object>> orders, User user, int orderType) {
        for (Map<String, Object> order : orders) {
            Object records = order.get("logisticsRecords");
            if (!String.valueOf(user.id).equals(order.get("userId")) || !(records instanceof List) || ((List<?>) records).isEmpty()) {
                continue;
            }
            Map<String, Object> latest = null;
            for (Map<String, Object> record : (List<Map<String, Object>>) records) {
                if (latest == null || String.valueOf(record.get("startTime")).compareTo(String.valueOf(latest.get("startTime"))) > 0) {
                    latest = record;
                }
            }
            Map<String, Object> receiver = order.get("receiver") instanceof Map ? (Map<String, Object>) order.get("receiver") : new LinkedHashMap<>();
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", order.get("orderId"));
            message.put("orderNo", order.get("orderNo"));
            message.put("orderType", orderType);
            message.put("userId", user.id);
            message.put("destCountryCode", receiver.get("countryCode"));
            message.put("destCountryName", receiver.get("countryName"));
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("trackMsg", latest.get("trackMsg"));
            dto.put("trackTime", latest.get("startTime"));
            message.put("dto", dto);
            into.add(message);
        }
    }

    /** A guest gets notices and activities only. */
    private Object summary(Call call) {
        User user = call.userIfAny();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(type));
            item.put("messageType", type);
            List<Map<String, Object>> messages = type < 3 ? noticesOf(type) : user == null ? new ArrayList<>() : orderMessagesOf(user);
            if (!messages.isEmpty() && type < 3) {
                item.put("info", messages.get(0).get("title"));
                item.put("time", messages.get(0).get("time"));
            } else if (!messages.isEmpty()) {
                Map<String, Object> dto = dto(messages.get(0));
                item.put("info", messages.get(0).get("orderNo") + " " + dto.get("trackMsg"));
                item.put("time", parseTime(String.valueOf(dto.get("trackTime"))));
            }
            list.add(item);
        }
        return list;
    }

    private static Long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
