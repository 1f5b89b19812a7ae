// Stands in for the app's real server: accounts (SMS codes, register, log in by password or
// WeChat, bind a phone to WeChat, reset the password, user info, account cancellation).
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account endpoints. Logins answer LoginModel's fields, user/my answers UserModel's.
 */
class AccountApi {
    private final ServerStub server;
    private final Store store;

    AccountApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "common/sendCode", this::sendCode);
        server.route("POST", "auth/registry", this::registry);
        server.route("POST", "auth/login", this::login);
        server.route("POST", "auth/login/third", this::loginThird);
        server.route("POST", "auth/third/bindPhone", this::bindPhone);
        server.route("POST", "auth/findPwd", this::findPassword);
        server.route("GET", "user/my", this::userInfo);
        server.route("POST", "user/accountCancel", this::cancelAccount);
    }

    static String defaultNickName(String phone) {
        return "User" + phone.substring(Math.max(phone.length() - 4, 0));
    }

    /** body {phone, type (1 register, 2 forgotten password, 3 bind phone), area (dial code)} */
    private Object sendCode(Call call) {
        String phone = call.required("phone");
        Store.SmsCode sms = store.sendSms(phone, call.intOr("type", 0), call.str("area"));
        // The code is only printed to standard output in this stub; no text message reaches the
        // phone, unlike the real server, whose sendCode endpoint delivers the verification code by
        // SMS.
        System.out.println("SMS gateway: to +" + sms.area + " " + phone + " code " + sms.code + " (type " + sms.type + ")");
        return ServerStub.ok("Verification code sent", null);
    }

    /**
     * body {account, password, userType ("1" personal, "2" enterprise), code, countryCode,
     * companyName, deviceToken}. With the token of a WeChat login not yet bound, the new account
     * takes that WeChat account.
     */
    private Object registry(Call call) {
        String phone = call.required("account");
        String password = call.required("password");
        if (store.usersByPhone.containsKey(phone)) {
            throw ApiError.bad("This phone number is already registered");
        }
        Store.SmsCode sms = store.useSmsCode(phone, call.str("code"));
        String wechatUserId = call.session != null && call.session.userId == null ? call.session.wechatUserId : null;
        User user = store.addUser(phone);
        user.password = password;
        user.userType = call.intOr("userType", User.PERSONAL);
        String companyName = call.str("companyName");
        user.companyName = companyName == null || companyName.trim().isEmpty() ? null : companyName.trim();
        setCountry(user, call.str("countryCode"), sms);
        user.nickName = defaultNickName(phone);
        if (wechatUserId != null) {
            user.wechatUserId = wechatUserId;
            store.sessions.remove(call.token);
        }
        return ServerStub.ok("Registration succeeded", loginModel(user, store.newSession(user.id, null)));
    }

    /** body {account, password, countryCode, deviceToken} */
    private Object login(Call call) {
        User user = store.usersByPhone.get(call.required("account"));
        String password = call.required("password");
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw ApiError.bad("Wrong phone number or password");
        }
        user.deviceToken = call.str("deviceToken");
        return ServerStub.ok("Login succeeded", loginModel(user, store.newSession(user.id, null)));
    }

    /**
     * form {code, type "wx", deviceToken}. A WeChat account bound to a phone logs its user in; an
     * unbound one gets a session with isBindPhone false, so the app asks to register or bind a phone.
     */
    private Object loginThird(Call call) {
        String code = call.required("code");
        String wechatUserId = store.weChatCodes.remove(code);
        if (wechatUserId == null) {
            throw ApiError.bad("WeChat authorization failed");
        }
        User user = store.userByWeChat(wechatUserId);
        if (user != null) {
            return ServerStub.ok("Login succeeded", loginModel(user, store.newSession(user.id, null)));
        }
        Store.Session session = store.newSession(null, wechatUserId);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("token", session.token);
        model.put("isBindPhone", false);
        model.put("wechatUserId", wechatUserId);
        return ServerStub.ok("Please bind a phone number", model);
    }

    /**
     * body {account (phone), type "wx", code}, with the token of an unbound WeChat login. Binds the
     * WeChat account to the phone's account, opening one when the phone has none.
     */
    private Object bindPhone(Call call) {
        if (call.session == null) {
            throw ApiError.notLoggedIn();
        }
        String wechatUserId = call.session.wechatUserId;
        if (wechatUserId == null) {
            throw ApiError.bad("No WeChat account to bind");
        }
        String phone = call.required("account");
        User user = store.usersByPhone.get(phone);
        if (user != null && user.wechatUserId != null && !user.wechatUserId.equals(wechatUserId)) {
            throw ApiError.bad("This phone number is bound to another WeChat account");
        }
        Store.SmsCode sms = store.useSmsCode(phone, call.str("code"));
        if (user == null) {
            user = store.addUser(phone);
            user.userType = User.PERSONAL;
            user.nickName = defaultNickName(phone);
            setCountry(user, null, sms);
        }
        user.wechatUserId = wechatUserId;
        store.sessions.remove(call.token);
        return ServerStub.ok("Phone number bound", loginModel(user, store.newSession(user.id, null)));
    }

    /** body {phone, pwd, code, countryCode} */
    private Object findPassword(Call call) {
        String phone = call.required("phone");
        String password = call.required("pwd");
        User user = store.usersByPhone.get(phone);
        if (user == null) {
            throw ApiError.bad("This phone number is not registered");
        }
        store.useSmsCode(phone, call.str("code"));
        user.password = password;
        return ServerStub.ok("Password reset", null);
    }

    private Object userInfo(Call call) {
        return userModel(call.user());
    }

    /** Deletes the caller's account; its tokens answer 401 afterwards. */
    private Object cancelAccount(Call call) {
        store.removeUser(call.user());
        return ServerStub.ok("Account cancelled", null);
    }

    private void setCountry(User user, String countryCode, Store.SmsCode sms) {
        Map<String, Object> country = countryCode == null || countryCode.isEmpty() ? null : server.countries.byCode(countryCode);
        if (country != null) {
            user.countryCode = (String) country.get("countryCode");
            user.countryNation = (String) country.get("countryNation");
        } else {
            user.countryNation = sms.area;
            Map<String, Object> byNation = sms.area == null ? null : server.countries.byNation(sms.area);
            user.countryCode = byNation == null ? null : (String) byNation.get("countryCode");
        }
    }

    /** The fields LoginModel and UserModel share. */
    private static Map<String, Object> account(User user) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", String.valueOf(user.id));
        model.put("phone", user.phone);
        model.put("nickName", user.nickName);
        model.put("avatar", user.avatar);
        model.put("userType", user.userType);
        model.put("companyName", user.companyName);
        model.put("status", user.status);
        model.put("wechatUserId", user.wechatUserId);
        return model;
    }

    private static Map<String, Object> loginModel(User user, Store.Session session) {
        Map<String, Object> model = account(user);
        model.put("token", session.token);
        model.put("isBindPhone", true);
        model.put("countryNation", user.countryNation);
        model.put("chatId", user.chatId());
        model.put("serviceChatId", "service");
        model.put("usrSign", Integer.toHexString(("sig:" + user.chatId()).hashCode()));
        return model;
    }

    private Map<String, Object> userModel(User user) {
        Map<String, Object> model = account(user);
        model.put("accountBalance", user.balance.setScale(2, RoundingMode.HALF_UP));
        model.put("autoPay", user.autoPay);
        model.put("hasPayPassword", user.payPassword == null ? 0 : 1);
        model.put("initQuotaBalance", user.creditLine);
        model.put("usedQuotaBalance", user.usedCredit);
        model.put("surplusQuotaBalance", user.creditLine.subtract(user.usedCredit).setScale(2, RoundingMode.HALF_UP).toPlainString());
        model.put("settleAmount", user.settleAmount);
        model.put("settleType", 2);
        model.put("userLevel", 0);
        model.put("userLevelPic", user.userLevelPic);
        model.put("isDistribution", user.isDistribution);
        model.put("distributionParentId", user.distributionParentId);
        model.put("distributionCommissionAmount", server.me.commission(user).toPlainString());
        return model;
    }
}
