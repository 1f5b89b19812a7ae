// Stands in for the app's real server: the "Me" tab's side (coupons and claiming them, claims and
// answering an offer, commission, sub-users and their prices, withdrawals, company certification,
// feedback, the account statement).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The "Me" endpoints. Coupons: a coupon on offer is a record of Store.coupons without "userId" (its
 * "stock" left and "perUser" limit are the stand-in's own fields); claiming one adds the user's
 * coupon with a new couponBillId. Claims (Store.claims) carry "compensationStatus": 0 under review,
 * 100 a compensation offered to the user, 3 accepted (paid), 4 refused. Withdrawals: status 0 under
 * review, 1 paid, 2 rejected; the commission a distributor may withdraw is the settled commission
 * less what is paid or under review. A distributor prices a pool (ContainerApi's) for each sub-user
 * between the pool's realPrice and salePrice; a sub-user without a price of its own pays realPrice.
 */
public class MeApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Company certification states as user/company/status answers them. */
    static final int CERTIFIED = 0, PENDING = 1, REFUSED = 2, NOT_APPLIED = 4;

    private final ServerStub server;
    private final Store store;
    /** Commission records (CommissionModel's fields, "userId" = the distributor, "status" 0 pending, 1 settled). */
    final List<Map<String, Object>> commissions = new ArrayList<>();
    /** Withdrawal records (WithdrawModel's fields, "status" and "userId"). */
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    /** Company applications by user id (the fields sent, with "status" and "refuseReason"). */
    final Map<Long, Map<String, Object>> companies = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    /** A distributor's price for a sub-user on a container pool, by "poolId/userId". */
    final Map<String, BigDecimal> subPrices = new LinkedHashMap<>();

    MeApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "couponV2/myCoupons", this::myCoupons);
        server.route("GET", "couponV2/getValidCoupons", this::offeredCoupons);
        server.route("POST", "couponV2/collectCoupon", this::collectCoupon);
        server.route("GET", "order/compensation/list", this::claims);
        server.route("GET", "order/compensation/detail/{compensationId}", this::claim);
        server.route("POST", "order/compensation/change/status", this::answerClaim);
        server.route("GET", "order/commission/list", this::commissions);
        server.route("GET", "user/withdraw/list", this::withdrawals);
        server.route("POST", "user/withdraw/apply/distribution", this::withdraw);
        server.route("GET", "user/company/status", this::companyStatus);
        server.route("POST", "user/company/update", this::updateCompany);
        server.route("POST", "feedback/submit", this::submitFeedback);
        server.route("GET", "user/bill/list", this::bills);
        server.route("POST", "user/updateUserBaseInfo", this::updateBaseInfo);
        // A distributor's sub-users on a pool of ContainerApi's, and their prices.
        server.route("GET", "container/pool/sub/list", this::subUsers);
        server.route("POST", "container/pool/distributor/price/v2", this::setSubPrices);
    }

    // ---------------------------------------------------------------- for tests

    /** Offers a coupon to everyone: stock coupons in all, perUser each (ValidCouponModel's fields). */
    public Map<String, Object> offerCoupon(int stock, int perUser, Object... keysAndValues) {
        synchronized (store) {
            Map<String, Object> offer = record(store.coupons, "couponId", keysAndValues);
            offer.put("stock", stock);
            offer.put("perUser", perUser);
            return offer;
        }
    }

    /** A claim of user's (OrderDetailModel's fields, compensationStatus, orderId...); the map is live. */
    public Map<String, Object> addClaim(User user, Object... keysAndValues) {
        synchronized (store) {
            return store.newRecord(store.claims, user, "compensationId", keysAndValues);
        }
    }

    /** A commission earned by distributor on a sub-user's order (CommissionModel's fields). */
    public Map<String, Object> addCommission(User distributor, int status, Object... keysAndValues) {
        synchronized (store) {
            Map<String, Object> commission = store.newRecord(commissions, distributor, "id", keysAndValues);
            commission.put("status", status);
            return commission;
        }
    }

    /** A line of user's statement: recordType 1 top-up, 2 payment, 3 settlement; amount > 0 in, < 0 out. */
    public Map<String, Object> addBill(User user, int recordType, String amount, String linkNo, String createTime) {
        synchronized (store) {
            BigDecimal trade = new BigDecimal(amount);
            user.balance = user.balance.add(trade);
            return store.newRecord(store.bills, user, "id", "recordType", recordType, "billType", trade.signum() < 0 ? 0 : 1,
                    "tradeAmount", trade.abs(), "showAmount", trade.abs(), "userAmount", trade.abs(), "accountBalance", user.balance,
                    "payCurrency", "CNY", "linkNo", linkNo, "createTime", createTime, "createMon", createTime.substring(0, 7));
        }
    }

    public List<Map<String, Object>> withdrawals() {
        synchronized (store) {
            return new ArrayList<>(withdrawals);
        }
    }

    public List<Map<String, Object>> feedback() {
        synchronized (store) {
            return new ArrayList<>(feedback);
        }
    }

    /** user's company application as the server holds it, or null. */
    public Map<String, Object> company(User user) {
        synchronized (store) {
            return companies.get(user.id);
        }
    }

    /** Reviews user's company application: certified with no reason, else refused for the reason. */
    public void reviewCompany(User user, String refuseReason) {
        synchronized (store) {
            Map<String, Object> company = companies.get(user.id);
            company.put("status", refuseReason == null ? CERTIFIED : REFUSED);
            company.put("refuseReason", refuseReason);
            if (refuseReason == null) {
                user.companyName = (String) company.get("companyName");
                user.status = 0;
            }
        }
    }

    /** The price distributor set for subUser on the pool, or null. */
    public BigDecimal subPrice(String poolId, User subUser) {
        synchronized (store) {
            return subPrices.get(poolId + "/" + subUser.id);
        }
    }

    // ---------------------------------------------------------------- coupons

    /** query couponType (1 freight, 2 top-up), billStatus (optional), page, pageSize. */
    private Object myCoupons(Call call) {
        User user = call.user();
        String billStatus = call.str("billStatus");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> coupon : store.coupons) {
            if (String.valueOf(user.id).equals(coupon.get("userId")) && number(coupon.get("couponType")) == call.intOr("couponType", 0)
                    && (billStatus == null || billStatus.equals(String.valueOf(coupon.get("billStatus"))))) {
                mine.add(coupon);
            }
        }
        return ServerStub.page(mine, call.intOr("page", 1), call.intOr("pageSize", 10));
    }

    /** The offers of a coupon type still open, each with isLimited (claimed up to the limit) and isNotStock. */
    private Object offeredCoupons(Call call) {
        User user = call.user();
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Map<String, Object> offer : store.coupons) {
            if (offer.get("userId") == null && number(offer.get("couponType")) == call.intOr("couponType", 0)) {
                Map<String, Object> shown = new LinkedHashMap<>(offer);
                shown.put("isLimited", claimed(user, offer) >= number(offer.get("perUser")));
                shown.put("isNotStock", number(offer.get("stock")) <= 0);
                offers.add(shown);
            }
        }
        return ServerStub.page(offers, call.intOr("page", 1), call.intOr("pageSize", 10));
    }

    /** form couponId: gives the user one coupon of the offer while stock and the user's limit allow. */
    private Object collectCoupon(Call call) {
        User user = call.user();
        String couponId = call.required("couponId");
        Map<String, Object> offer = null;
        for (Map<String, Object> coupon : store.coupons) {
            if (coupon.get("userId") == null && couponId.equals(coupon.get("couponId"))) {
                offer = coupon;
            }
        }
        if (offer == null) {
            throw ApiError.bad("No such coupon");
        }
        if (number(offer.get("stock")) <= 0) {
            throw ApiError.bad("This coupon is out of stock");
        }
        if (claimed(user, offer) >= number(offer.get("perUser"))) {
            throw ApiError.bad("You have already claimed this coupon");
        }
        offer.put("stock", number(offer.get("stock")) - 1);
        Map<String, Object> coupon = store.newRecord(store.coupons, user, "couponBillId");
        for (String key : new String[]{"couponId", "couponName", "couponType", "discountType", "discount", "preferentialAmount",
                "isLimit", "limitAmount", "minAmount", "scopeOfApplication", "applicableCountryId", "applicableCountryName"}) {
            coupon.put(key, offer.get(key));
        }
        LocalDateTime now = LocalDateTime.now();
        coupon.put("billStatus", 0);
        coupon.put("collectTime", now.format(TIME));
        coupon.put("useStartTime", now.toLocalDate().toString());
        coupon.put("useEndTime", now.toLocalDate().plusDays(number(offer.getOrDefault("usefulAfterCollect", 30))).toString());
        return ServerStub.ok("Coupon claimed", null);
    }

    private int claimed(User user, Map<String, Object> offer) {
        int count = 0;
        for (Map<String, Object> coupon : store.coupons) {
            if (String.valueOf(user.id).equals(coupon.get("userId")) && Objects.equals(offer.get("couponId"), coupon.get("couponId"))) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- claims

    /** query compensationStatus (0 in progress: under review or offered; 3 accepted; 4 refused), page, pageSize. */
    private Object claims(Call call) {
        User user = call.user();
        int status = call.intOr("compensationStatus", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> claim : store.claims) {
            int own = number(claim.getOrDefault("compensationStatus", 0));
            if (String.valueOf(user.id).equals(claim.get("userId")) && (own == status || status == 0 && own == 100)) {
                found.add(claim);
            }
        }
        return ServerStub.page(found, call.intOr("page", 1), call.intOr("pageSize", 10));
    }

    private Object claim(Call call) {
        return ownClaim(call.user(), call.str("compensationId"));
    }

    /** body {orderCompensationId, status}: the user accepts ("3") or refuses ("4") the compensation offered. */
    private Object answerClaim(Call call) {
        Map<String, Object> claim = ownClaim(call.user(), call.required("orderCompensationId"));
        String status = call.required("status");
        if (!status.equals("3") && !status.equals("4")) {
            throw ApiError.bad("Bad status " + status);
        }
        if (number(claim.getOrDefault("compensationStatus", 0)) != 100) {
            throw ApiError.bad("No compensation to answer");
        }
        claim.put("compensationStatus", Integer.parseInt(status));
        claim.put("confirmTime", LocalDateTime.now().format(TIME));
        if (status.equals("3")) {
            claim.put("successTime", claim.get("confirmTime"));
        }
        return ServerStub.ok(status.equals("3") ? "Compensation accepted" : "Compensation refused", null);
    }

    private Map<String, Object> ownClaim(User user, String id) {
        for (Map<String, Object> claim : store.claims) {
            if (String.valueOf(user.id).equals(claim.get("userId")) && Objects.equals(id, claim.get("compensationId"))) {
                return claim;
            }
        }
        throw ApiError.bad("No such claim");
    }

    // ---------------------------------------------------------------- distribution

    /** query commissionType, status (0 pending, 1 settled), page, pageSize. */
    private Object commissions(Call call) {
        User user = call.user();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> commission : commissions) {
            if (String.valueOf(user.id).equals(commission.get("userId")) && number(commission.get("status")) == call.intOr("status", 0)) {
                found.add(commission);
            }
        }
        return ServerStub.page(found, call.intOr("page", 1), call.intOr("pageSize", 20));
    }

    /** The commission user may still withdraw: settled commission less withdrawals paid or under review. */
    BigDecimal commission(User user) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> commission : commissions) {
            if (String.valueOf(user.id).equals(commission.get("userId")) && number(commission.get("status")) == 1) {
                total = total.add(new BigDecimal(String.valueOf(commission.get("realCommissionAmount"))));
            }
        }
        for (Map<String, Object> withdrawal : withdrawals) {
            if (String.valueOf(user.id).equals(withdrawal.get("userId")) && number(withdrawal.get("status")) != 2) {
                total = total.subtract(new BigDecimal(String.valueOf(withdrawal.get("withdrawAmount"))));
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** query page, pageSize, withdrawType, status. */
    private Object withdrawals(Call call) {
        User user = call.user();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> withdrawal : withdrawals) {
            if (String.valueOf(user.id).equals(withdrawal.get("userId")) && number(withdrawal.get("status")) == call.intOr("status", 0)) {
                found.add(withdrawal);
            }
        }
        return ServerStub.page(found, call.intOr("page", 1), call.intOr("pageSize", 20));
    }

    /** body {amount, receiverAccount, receiverAccountName}: a withdrawal under review. */
    private Object withdraw(Call call) {
        User user = call.user();
        if (user.isDistribution != 1) {
            throw ApiError.bad("Not a distributor");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.required("amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw ApiError.bad("Bad amount");
        }
        String account = call.required("receiverAccount");
        String name = call.required("receiverAccountName");
        if (amount.signum() <= 0 || amount.compareTo(commission(user)) > 0) {
            throw ApiError.bad("The amount must be above 0 and at most " + commission(user));
        }
        String now = LocalDateTime.now().format(TIME);
        store.newRecord(withdrawals, user, "withdrawNo", "withdrawAmount", amount.toPlainString(),
                "commissionAmount", amount.toPlainString(), "realName", name, "payOrderId", account, "phone", user.phone,
                "createTime", now, "updateTime", now, "status", 0);
        return ServerStub.ok("Withdrawal applied", null);
    }

    /** The caller's sub-users (by phone or name when userAccount is sent), each with the caller's price on the pool. */
    private Object subUsers(Call call) {
        User user = call.user();
        Map<String, Object> pool = pool(call.required("containerId"));
        String key = call.str("userAccount");
        List<Map<String, Object>> found = new ArrayList<>();
        for (User sub : store.usersById.values()) {
            if (sub.distributionParentId == user.id && (key == null || sub.phone.contains(key)
                    || sub.nickName != null && sub.nickName.contains(key))) {
                found.add(subUser(pool, sub));
            }
        }
        return found;
    }

    private Map<String, Object> subUser(Map<String, Object> pool, User sub) {
        BigDecimal price = subPrices.get(pool.get("id") + "/" + sub.id);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("containerId", Long.parseLong((String) pool.get("id")));
        model.put("userId", sub.id);
        model.put("phone", sub.phone);
        model.put("realName", sub.nickName);
        model.put("price", price == null ? new BigDecimal(String.valueOf(pool.get("realPrice"))) : price);
        model.put("settingId", price == null ? null : pool.get("id") + "/" + sub.id);
        return model;
    }

    /**
     * body: [ContainerUserModel...]: the caller's prices for sub-users, at least the pool's
     * distributor price and at most its sale price; answers the sub-users as they now stand.
     */
    private Object setSubPrices(Call call) {
        User user = call.user();
        if (call.body == null || !call.body.isJsonArray() || call.body.getAsJsonArray().size() == 0) {
            throw ApiError.bad("No users");
        }
        JsonArray list = call.body.getAsJsonArray();
        Map<String, BigDecimal> set = new LinkedHashMap<>();
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            Map<String, Object> pool = pool(item.get("containerId").getAsString());
            User sub = store.usersById.get(item.get("userId").getAsLong());
            if (sub == null || sub.distributionParentId != user.id) {
                throw ApiError.bad("Not your sub-user");
            }
            BigDecimal price = item.get("price").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            BigDecimal low = new BigDecimal(String.valueOf(pool.get("realPrice")));
            BigDecimal high = new BigDecimal(String.valueOf(pool.get("salePrice")));
            if (price.compareTo(low) < 0 || price.compareTo(high) > 0) {
                throw ApiError.bad("The price must be between " + low + " and " + high);
            }
            set.put(pool.get("id") + "/" + sub.id, price);
        }
        subPrices.putAll(set);
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            answer.add(subUser(pool(item.get("containerId").getAsString()), store.usersById.get(item.get("userId").getAsLong())));
        }
        return answer;
    }

    private Map<String, Object> pool(String id) {
        for (Map<String, Object> pool : server.containers.pools) {
            if (Objects.equals(id, pool.get("id"))) {
                return pool;
            }
        }
        throw ApiError.bad("No such container pool");
    }

    // ---------------------------------------------------------------- certification, feedback

    private Object companyStatus(Call call) {
        Map<String, Object> company = companies.get(call.user().id);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status", company == null ? NOT_APPLIED : company.get("status"));
        status.put("refuseReason", company == null ? null : company.get("refuseReason"));
        return status;
    }

    /** body {realName, companyName, companyCode, businessLicensePic (an uploaded image), cnAddress}. */
    private Object updateCompany(Call call) {
        User user = call.user();
        Map<String, Object> company = companies.get(user.id);
        if (company != null && number(company.get("status")) != REFUSED) {
            throw ApiError.bad("The certification is already under review or done");
        }
        Map<String, Object> application = new LinkedHashMap<>();
        for (String key : new String[]{"realName", "companyName", "companyCode", "businessLicensePic", "cnAddress"}) {
            application.put(key, call.required(key));
        }
        if (!store.uploads.containsKey(application.get("businessLicensePic"))) {
            throw ApiError.bad("Upload the business licence first");
        }
        application.put("status", PENDING);
        companies.put(user.id, application);
        return ServerStub.ok("Submitted for review", null);
    }

    /** body {problemType 1..4, suggContent, img (an uploaded image or null)}. */
    private Object submitFeedback(Call call) {
        User user = call.user();
        int type = call.intOr("problemType", 0);
        if (type < 1 || type > 4) {
            throw ApiError.bad("Bad problem type");
        }
        String img = call.str("img");
        if (img != null && !store.uploads.containsKey(img)) {
            throw ApiError.bad("Unknown image");
        }
        store.newRecord(feedback, user, "id", "problemType", type, "suggContent", call.required("suggContent"), "img", img);
        return ServerStub.ok("Thank you for your feedback", null);
    }

    // ---------------------------------------------------------------- statement, base info

    /** The user's statement by month, newest first, each with its income, expense and lines. */
    private Object bills(Call call) {
        User user = call.user();
        Map<String, List<Map<String, Object>>> byMonth = new TreeMap<>((a, b) -> b.compareTo(a));
        for (Map<String, Object> bill : store.bills) {
            if (String.valueOf(user.id).equals(bill.get("userId"))) {
                byMonth.computeIfAbsent((String) bill.get("createMon"), k -> new ArrayList<>()).add(0, bill);
            }
        }
        List<Map<String, Object>> months = new ArrayList<>();
        byMonth.forEach((mon, lines) -> {
            BigDecimal income = BigDecimal.ZERO, expend = BigDecimal.ZERO;
            for (Map<String, Object> line : lines) {
                BigDecimal amount = (BigDecimal) line.get("showAmount");
                if (number(line.get("billType")) == 0) {
                    expend = expend.add(amount);
                } else {
                    income = income.add(amount);
                }
            }
            Map<String, Object> month = new LinkedHashMap<>();
            month.put("mon", mon);
            month.put("income", income);
            month.put("expend", expend);
            month.put("userBillResponses", lines);
            months.add(month);
        });
        return months;
    }

    /** form nickName or avatarUrl (one a call). */
    private Object updateBaseInfo(Call call) {
        User user = call.user();
        if (call.str("nickName") != null) {
            user.nickName = call.required("nickName");
        } else {
            user.avatar = call.required("avatarUrl");
        }
        return ServerStub.ok("Saved", null);
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> record(List<Map<String, Object>> into, String idKey, Object... keysAndValues) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put(idKey, String.valueOf(store.nextRecordId()));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        into.add(record);
        return record;
    }

    static int number(Object value) {
        return value == null ? 0 : value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(String.valueOf(value));
    }
}
