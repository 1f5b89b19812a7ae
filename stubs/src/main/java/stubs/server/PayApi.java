// Stands in for the app's real server: payments (pay channels, the payment service's trades,
// balance payment with the pay password, recharge, the pay password, auto-pay, settlement).
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Payment endpoints. A trade made for Alipay, WeChat pay or the H5 channel stays unpaid until a
 * test reports it paid with {@link #paid(String)}, as the payment service's notification would:
 * only then is a recharge credited or an order marked paid.
 */
public class PayApi {
    /** The channels the app can pay with: channel, sub-channel, name. */
    private static final String[][] CHANNELS = {
            {"alipay", "app", "Alipay"}, {"wxpay", "app", "WeChat Pay"}, {"pnr", "h5", "Online banking"}};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A payment made through a payment service: a recharge or an order's payment. */
    static class Trade {
        final User user;
        /** What the user pays, and (recharge) what the balance is credited with. */
        final BigDecimal amount;
        final BigDecimal credit;
        final Map<String, Object> order;
        final Map<String, Object> coupon;
        final String createTime = now();
        boolean paid;

        Trade(User user, BigDecimal amount, BigDecimal credit, Map<String, Object> order, Map<String, Object> coupon) {
            this.user = user;
            this.amount = amount;
            this.credit = credit;
            this.order = order;
            this.coupon = coupon;
        }
    }

    private final ServerStub server;
    private final Store store;
    private final Map<String, Trade> trades = new HashMap<>();
    /** Per user: the settlement period (bills are numbered by it) and the balance spent in it. */
    private final Map<Long, Integer> periods = new HashMap<>();
    private final Map<Long, BigDecimal> balanceSpent = new HashMap<>();

    PayApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "pay/list", this::channels);
        server.route("GET", "auth/pay/info", this::payInfo);
        server.route("GET", "auth/check/phone", this::checkPhone);
        server.route("POST", "auth/pay/findPwd", this::setPayPassword);
        server.route("POST", "auth/pay/status", this::autoPay);
        server.route("GET", "couponV2/pay/list", this::orderPayDetail);
        server.route("POST", "order/payV2", this::payByBalance);
        server.route("POST", "order/pay/direct", this::payByChannel);
        server.route("POST", "pay/recharge", this::recharge);
        server.route("GET", "pay/query", this::query);
        server.route("GET", "user/toBeSettled", this::settlement);
        server.route("POST", "user/confirmSettlement/{settleId}", this::settle);
    }

    // ---------------------------------------------------------------- for tests

    /** The payment service reports the trade paid: a recharge is credited, an order marked paid. */
    public void paid(String tradeOutNo) {
        synchronized (store) {
            Trade trade = trades.get(tradeOutNo);
            if (trade == null || trade.paid) {
                throw new IllegalStateException("No unpaid trade " + tradeOutNo);
            }
            trade.paid = true;
            useCoupon(trade.coupon);
            if (trade.order != null) {
                orderPaid(trade.order, trade.amount);
            } else {
                server.me.addBill(trade.user, 1, trade.credit.toPlainString(), tradeOutNo, now());
            }
        }
    }

    // ---------------------------------------------------------------- channels, pay password, auto-pay

    private Object channels(Call call) {
        call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < CHANNELS.length; i++) {
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("id", String.valueOf(i + 1));
            channel.put("payChannel", CHANNELS[i][0]);
            channel.put("paySubChannel", CHANNELS[i][1]);
            channel.put("channelName", CHANNELS[i][2]);
            channel.put("deviceType", "android");
            channel.put("logo", server.url() + "static/pay/" + CHANNELS[i][0] + ".png");
            list.add(channel);
        }
        return list;
    }

    private Object payInfo(Call call) {
        User user = call.user();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("autoPay", user.autoPay);
        info.put("hasPayPassword", user.payPassword == null ? 0 : 1);
        return info;
    }

    /** query {phone, code}: the code last sent to the caller's phone, left for auth/pay/findPwd. */
    private Object checkPhone(Call call) {
        User user = call.user();
        String phone = call.required("phone");
        Store.SmsCode sms = store.smsCodes.get(phone);
        if (!phone.equals(user.phone) || sms == null || !sms.code.equals(call.str("code"))) {
            throw ApiError.bad("Wrong verification code");
        }
        return ServerStub.ok("Phone verified", null);
    }

    /** body {phone, code, pwd}: sets the caller's pay password. */
    private Object setPayPassword(Call call) {
        User user = call.user();
        String phone = call.required("phone");
        String password = call.required("pwd");
        if (!phone.equals(user.phone)) {
            throw ApiError.bad("Not this account's phone number");
        }
        store.useSmsCode(phone, call.str("code"));
        user.payPassword = password;
        return ServerStub.ok("Pay password set", null);
    }

    /** form {autoPay ("0" off, "1" on), autoPayPwd} */
    private Object autoPay(Call call) {
        User user = call.user();
        checkPayPassword(user, call.str("autoPayPwd"));
        String autoPay = call.required("autoPay");
        if (!autoPay.equals("0") && !autoPay.equals("1")) {
            throw ApiError.bad("Bad autoPay: " + autoPay);
        }
        user.autoPay = Integer.parseInt(autoPay);
        return ServerStub.ok(user.autoPay == 1 ? "Auto-pay on" : "Auto-pay off", null);
    }

    private static void checkPayPassword(User user, String password) {
        if (user.payPassword == null) {
            throw ApiError.bad("Please set a pay password first");
        }
        if (!user.payPassword.equals(password)) {
            throw ApiError.bad("Wrong pay password");
        }
    }

    // ---------------------------------------------------------------- orders

    /** query orderId: what the payment popup shows (OrderPayDetailModel). */
    private Object orderPayDetail(Call call) {
        User user = call.user();
        Map<String, Object> order = unpaidOrder(user, call.required("orderId"));
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> coupon : store.coupons) {
            if (owned(coupon, user) && unused(coupon) && !recharge(coupon)) {
                coupons.add(coupon);
            }
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("accountBalance", money(user.balance));
        detail.put("quotaBalance", money(user.creditLine.subtract(user.usedCredit)));
        detail.put("orderRealAmount", money(realAmount(order)));
        detail.put("vipDiscountRate", 1);
        detail.put("couponList", coupons);
        return detail;
    }

    /** body {orderId, couponBillId, payPwd}: pays the order from the balance. */
    private Object payByBalance(Call call) {
        User user = call.user();
        Map<String, Object> order = unpaidOrder(user, call.required("orderId"));
        checkPayPassword(user, call.str("payPwd"));
        Map<String, Object> coupon = coupon(user, call.str("couponBillId"));
        BigDecimal amount = orderAmount(order, coupon);
        if (user.balance.compareTo(amount) < 0) {
            throw ApiError.bad("Insufficient balance");
        }
        server.me.addBill(user, 2, amount.negate().toPlainString(), (String) order.get("orderNo"), now());
        balanceSpent.merge(user.id, amount, BigDecimal::add);
        useCoupon(coupon);
        orderPaid(order, amount);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderNo", order.get("orderNo"));
        result.put("payTime", order.get("payTime"));
        result.put("payTypeDesc", "Balance");
        result.put("userAmountTotal", money(amount).toPlainString());
        return ServerStub.ok("Payment succeeded", result);
    }

    /** body {orderId, couponBillId, payChannel, paySubChannel}: a trade for the order. */
    private Object payByChannel(Call call) {
        User user = call.user();
        Map<String, Object> order = unpaidOrder(user, call.required("orderId"));
        Map<String, Object> coupon = coupon(user, call.str("couponBillId"));
        BigDecimal amount = orderAmount(order, coupon);
        return trade(user, call.required("payChannel"), amount, amount, order, coupon);
    }

    private Map<String, Object> unpaidOrder(User user, String orderId) {
        for (Map<String, Object> order : store.parcelOrders) {
            if (orderId.equals(order.get("orderId")) && owned(order, user)) {
                if ("1".equals(order.get("payStatus")) || !"80".equals(order.get("orderStatus"))) {
                    throw ApiError.bad("The order is not to be paid now");
                }
                return order;
            }
        }
        throw ApiError.bad("No such order");
    }

    /** The order's fee before coupons: orderAmounts.userTotalFee. */
    @SuppressWarnings("unchecked")
    private static BigDecimal realAmount(Map<String, Object> order) {
        Object amounts = order.get("orderAmounts");
        return amounts instanceof Map ? number(((Map<String, Object>) amounts).get("userTotalFee")) : BigDecimal.ZERO;
    }

    /** What the order costs with the coupon (as the payment popup works it out), plus the insurance service fee. */
    @SuppressWarnings("unchecked")
    private static BigDecimal orderAmount(Map<String, Object> order, Map<String, Object> coupon) {
        BigDecimal real = realAmount(order);
        BigDecimal discount = BigDecimal.ZERO;
        if (coupon != null) {
            if (real.compareTo(number(coupon.get("minAmount"))) < 0) {
                throw ApiError.bad("The order does not reach the coupon's minimum");
            }
            if (number(coupon.get("discountType")).intValue() == 1) {
                discount = number(coupon.get("preferentialAmount"));
            } else {
                discount = real.multiply(BigDecimal.ONE.subtract(number(coupon.get("discount")).movePointLeft(1)));
                if (number(coupon.get("isLimit")).intValue() == 1) {
                    discount = discount.min(number(coupon.get("limitAmount")));
                }
            }
        }
        Object amounts = order.get("orderAmounts");
        BigDecimal insurance = amounts instanceof Map
                ? number(((Map<String, Object>) amounts).get("insurancePayableServiceFee")) : BigDecimal.ZERO;
        return money(real.subtract(discount).max(BigDecimal.ZERO).add(insurance));
    }

    /** Paid: from 80 (to be paid) into 100 (waiting for the warehouse). */
    private static void orderPaid(Map<String, Object> order, BigDecimal amount) {
        order.put("payStatus", "1");
        order.put("orderStatus", "100");
        order.put("payTime", now());
        order.put("userAmountTotal", amount);
    }

    // ---------------------------------------------------------------- recharge, payment service

    /** body {amount (fen), currency, payChannel, paySubChannel, couponBillId} */
    private Object recharge(Call call) {
        User user = call.user();
        BigDecimal amount = number(call.required("amount")).movePointLeft(2);
        if (amount.signum() <= 0) {
            throw ApiError.bad("Please choose an amount");
        }
        Map<String, Object> coupon = coupon(user, call.str("couponBillId"));
        BigDecimal pay = amount;
        BigDecimal credit = amount;
        if (coupon != null) {
            if (!recharge(coupon) || amount.compareTo(number(coupon.get("minAmount"))) < 0) {
                throw ApiError.bad("This coupon does not apply");
            }
            // 3: so much off the amount paid; any other: so much added to the amount credited
            if (number(coupon.get("scopeOfApplication")).intValue() == 3) {
                pay = amount.subtract(number(coupon.get("preferentialAmount")));
            } else {
                credit = amount.add(number(coupon.get("preferentialAmount")));
            }
        }
        return trade(user, call.required("payChannel"), money(pay), money(credit), null, coupon);
    }

    /** A new unpaid trade and what the app needs to start its payment service (RechargeModel). */
    private Object trade(User user, String channel, BigDecimal amount, BigDecimal credit,
                         Map<String, Object> order, Map<String, Object> coupon) {
        String no = "T" + store.nextRecordId();
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("tradeOutNo", no);
        switch (channel) {
            case "alipay":
                // The Alipay SDK's app payment expects a signed order string, with fields such as
                // app_id, method, biz_content (which would carry out_trade_no and total_amount),
                // sign_type and sign; this string has only three plain pairs, so it suits only
                // code that reads these pairs itself.
                model.put("actionVal", "out_trade_no=" + no + "&total_amount=" + amount + "&subject="
                        + (order == null ? "recharge" : "order " + order.get("orderNo")));
                break;
            case "wxpay":
                Map<String, Object> other = new LinkedHashMap<>();
                // appId and partnerId are fixed strings, and sign (below) is the Java hash of
                // "wx", the trade number and the amount. A WeChat Pay signature is instead worked
                // out over these fields with the merchant key, so WeChat would not accept a
                // payment request built from this map.
                other.put("appId", "wx-app");
                other.put("partnerId", "wx-partner");
                other.put("prepayId", "wx" + no);
                other.put("packageValue", "Sign=WXPay");
                other.put("nonceStr", Long.toHexString(no.hashCode() & 0xffffffffL));
                other.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                other.put("sign", Integer.toHexString(("wx" + no + amount).hashCode()));
                model.put("otherMap", other);
                break;
            case "pnr":
                model.put("actionVal", server.url() + "pay/h5/" + no);
                break;
            default:
                throw ApiError.bad("No such pay channel: " + channel);
        }
        trades.put(no, new Trade(user, amount, credit, order, coupon));
        return model;
    }

    /** query {tradeOutNo, payChannel} (PayQueryModel) */
    private Object query(Call call) {
        User user = call.user();
        String no = call.required("tradeOutNo");
        Trade trade = trades.get(no);
        Map<String, Object> result = new LinkedHashMap<>();
        if (trade == null) {
            // a container order's trade (cll/order/pay/three), which no test reports paid
            for (Map<String, Object> order : store.containerOrders) {
                if (no.equals(order.get("tradeOutNo")) && owned(order, user)) {
                    result.put("payStatus", "NOTPAY");
                    result.put("accountBalance", money(user.balance).toPlainString());
                    result.put("payCurrency", "CNY");
                    return result;
                }
            }
        }
        if (trade == null || trade.user != user) {
            throw ApiError.bad("No such trade");
        }
        result.put("payStatus", trade.paid ? "SUCCESS" : "NOTPAY");
        result.put("totalAmount", trade.amount);
        result.put("accountBalance", money(user.balance).toPlainString());
        result.put("payCurrency", "CNY");
        result.put("createTime", trade.createTime);
        return result;
    }

    // ---------------------------------------------------------------- settlement

    /** The pending bill: the credit billed this period is to be paid back from the balance. */
    private Object settlement(Call call) {
        User user = call.user();
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", billId(user));
        bill.put("version", String.valueOf(periods.getOrDefault(user.id, 1)));
        bill.put("status", user.settleAmount.signum() > 0 ? 0 : 1);
        bill.put("settleAmount", money(user.settleAmount));
        bill.put("quotaSpend", money(user.settleAmount));
        bill.put("balanceSpend", money(balanceSpent.getOrDefault(user.id, BigDecimal.ZERO)));
        bill.put("initQuotaBalance", money(user.creditLine));
        bill.put("quotaBalanceNow", money(user.creditLine.subtract(user.usedCredit)));
        bill.put("accountBalance", money(user.balance));
        return bill;
    }

    /** path settleId: pays the pending bill from the balance (SettlementResultModel). */
    private Object settle(Call call) {
        User user = call.user();
        String id = billId(user);
        if (!id.equals(call.str("settleId"))) {
            throw ApiError.bad("No such bill");
        }
        BigDecimal amount = user.settleAmount;
        if (amount.signum() <= 0) {
            throw ApiError.bad("Nothing to settle");
        }
        if (user.balance.compareTo(amount) < 0) {
            throw ApiError.bad("Insufficient balance");
        }
        server.me.addBill(user, 3, amount.negate().toPlainString(), id, now());
        user.usedCredit = user.usedCredit.subtract(amount).max(BigDecimal.ZERO);
        user.settleAmount = BigDecimal.ZERO;
        periods.put(user.id, periods.getOrDefault(user.id, 1) + 1);
        balanceSpent.remove(user.id);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("linkNo", id);
        result.put("tradeAmount", money(amount));
        result.put("createTime", now());
        return ServerStub.ok("Settled", result);
    }

    private String billId(User user) {
        return "S" + user.id + "-" + periods.getOrDefault(user.id, 1);
    }

    // ---------------------------------------------------------------- coupons

    /** The caller's unused coupon of that bill id; null when none is named. */
    private Map<String, Object> coupon(User user, String billId) {
        if (billId == null || billId.trim().isEmpty()) {
            return null;
        }
        for (Map<String, Object> coupon : store.coupons) {
            if (billId.equals(coupon.get("couponBillId")) && owned(coupon, user)) {
                if (!unused(coupon)) {
                    throw ApiError.bad("The coupon is used already");
                }
                return coupon;
            }
        }
        throw ApiError.bad("No such coupon");
    }

    private static void useCoupon(Map<String, Object> coupon) {
        if (coupon != null) {
            coupon.put("billStatus", 1);
        }
    }

    /** billStatus 0 = not used yet. */
    private static boolean unused(Map<String, Object> coupon) {
        return number(coupon.get("billStatus")).signum() == 0;
    }

    /** couponType 2 = a recharge coupon. */
    private static boolean recharge(Map<String, Object> coupon) {
        return number(coupon.get("couponType")).intValue() == 2;
    }

    private static boolean owned(Map<String, Object> record, User user) {
        return String.valueOf(user.id).equals(String.valueOf(record.get("userId")));
    }

    // ---------------------------------------------------------------- values

    private static BigDecimal number(Object value) {
        if (value == null || value.toString().trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("Bad number: " + value);
        }
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
