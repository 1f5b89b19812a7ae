// Stands in for the app's real server: everything it holds, kept in memory.
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users, sessions (tokens), SMS codes, WeChat authorization codes and home content. Every access
 * goes through the ServerStub lock.
 */
public class Store {

    /** A token and whom it names: a user, or a WeChat account not yet bound to a phone. */
    public static class Session {
        public final String token;
        public final Long userId;
        public final String wechatUserId;

        Session(String token, Long userId, String wechatUserId) {
            this.token = token;
            this.userId = userId;
            this.wechatUserId = wechatUserId;
        }
    }

    /** An SMS code as the gateway sent it. */
    public static class SmsCode {
        public final String phone;
        public final String code;
        public final int type;
        public final String area;

        SmsCode(String phone, String code, int type, String area) {
            this.phone = phone;
            this.code = code;
            this.type = type;
            this.area = area;
        }
    }

    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<Long, User> usersById = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Last code sent to each phone. */
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Everything the SMS gateway sent, oldest first. */
    final List<SmsCode> smsLog = new ArrayList<>();
    /** WeChat authorization code -> WeChat user id; a code is good once. */
    final Map<String, String> weChatCodes = new HashMap<>();

    final List<Map<String, Object>> ads = new ArrayList<>();
    final List<Map<String, Object>> businesses = new ArrayList<>();
    final List<Map<String, Object>> information = new ArrayList<>();

    /**
     * Orders, coupons and claims, each a JSON object with the fields of the app's model (parcel
     * orders: OrderDetailModel; container orders: OrderContainerDetailModel; coupons: MyCouponModel
     * and ValidCouponModel; claims: OrderDetailModel's compensation fields) and "userId".
     */
    final List<Map<String, Object>> parcelOrders = new ArrayList<>();
    final List<Map<String, Object>> containerOrders = new ArrayList<>();
    final List<Map<String, Object>> coupons = new ArrayList<>();
    final List<Map<String, Object>> claims = new ArrayList<>();
    /** Address-book entries: AddressDetailModel's fields and "userId". */
    final List<Map<String, Object>> addresses = new ArrayList<>();
    /** Goods templates (ItemInformationModel's fields): the default ones, and users' own with "userId". */
    final List<Map<String, Object>> checkTemplates = new ArrayList<>();
    /** Notices (notifyType 1) and activities (2), NoticeModel's fields, newest first. */
    final List<Map<String, Object>> notices = new ArrayList<>();
    /** Statement lines (AccountDetailsModel.UserBillResponsesBean's fields and "userId"). */
    final List<Map<String, Object>> bills = new ArrayList<>();
    /** Uploaded images by the path answered for them. */
    final Map<String, byte[]> uploads = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private long nextContentId = 1;
    private long nextRecordId = 100001;

    User addUser(String phone) {
        User user = new User(nextUserId++, phone);
        usersByPhone.put(phone, user);
        usersById.put(user.id, user);
        return user;
    }

    void removeUser(User user) {
        usersByPhone.remove(user.phone);
        usersById.remove(user.id);
        sessions.values().removeIf(session -> session.userId != null && session.userId == user.id);
    }

    User userByWeChat(String wechatUserId) {
        for (User user : usersByPhone.values()) {
            if (wechatUserId.equals(user.wechatUserId)) {
                return user;
            }
        }
        return null;
    }

    Session newSession(Long userId, String wechatUserId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(token, userId, wechatUserId);
        sessions.put(token, session);
        return session;
    }

    SmsCode sendSms(String phone, int type, String area) {
        SmsCode sms = new SmsCode(phone, String.format("%06d", random.nextInt(1_000_000)), type, area);
        smsCodes.put(phone, sms);
        smsLog.add(sms);
        return sms;
    }

    /** Checks the code last sent to phone and uses it up; answers an error when it does not match. */
    SmsCode useSmsCode(String phone, String code) {
        SmsCode sms = smsCodes.get(phone);
        if (sms == null || code == null || !sms.code.equals(code.trim())) {
            throw ApiError.bad("Wrong verification code");
        }
        smsCodes.remove(phone);
        return sms;
    }

    long nextContentId() {
        return nextContentId++;
    }

    /** A new id for an order, coupon or claim. */
    long nextRecordId() {
        return nextRecordId++;
    }

    /** A new record of user's: a new id under idKey, "userId", then the given key/value pairs. */
    Map<String, Object> newRecord(List<Map<String, Object>> into, User user, String idKey, Object... keysAndValues) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put(idKey, String.valueOf(nextRecordId()));
        record.put("userId", String.valueOf(user.id));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        into.add(record);
        return record;
    }
}
