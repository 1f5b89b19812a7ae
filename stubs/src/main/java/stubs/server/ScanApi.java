// Stands in for the app's real server: app releases, marketing campaigns and inviter binding.
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * sys/app/latestVersion answers the highest release of an app type (VersionModel's fields);
 * mk/latest the newest campaign (MkLatestModel's: id, markingName, pic) and mk/join records a
 * user's joining it; user/bind/parent binds the user to the inviter (parentId) once and gives
 * the user the invitation voucher (a coupon record, ValidCouponModel's fields), which it answers.
 * A release's package is served as a file under its downloadUrl.
 */
public class ScanApi {
    /** The voucher an invited user gets on binding. */
    static final BigDecimal INVITE_VOUCHER_AMOUNT = new BigDecimal("10.00");
    private static final Map<ServerStub, ScanApi> APIS = new WeakHashMap<>();

    private final ServerStub server;
    private final Store store;
    private final List<Map<String, Object>> releases = new ArrayList<>();
    private final List<Map<String, Object>> campaigns = new ArrayList<>();
    /** mkId -> ids of the users who joined. */
    private final Map<String, List<Long>> joins = new HashMap<>();
    /** "appType/versionName" -> the release's package. */
    private final Map<String, byte[]> packages = new HashMap<>();
    /** user id -> inviter's user id. */
    private final Map<Long, Long> parents = new HashMap<>();

    ScanApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
    }

    /** This server's instance, for tests. */
    public static ScanApi of(ServerStub server) {
        synchronized (APIS) {
            return APIS.get(server);
        }
    }

    void register() {
        synchronized (APIS) {
            APIS.put(server, this);
        }
        server.route("GET", "sys/app/latestVersion", this::latestVersion);
        server.route("GET", "mk/latest", this::latestMk);
        server.route("POST", "mk/join", this::joinMk);
        server.route("GET", "user/bind/parent", this::bindParent);
        server.route("GET", "static/app/package", this::appPackage);
    }

    // ---------------------------------------------------------------- for tests

    /**
     * Publishes a release of app type (0 = Android) and its package, served as a file under the
     * release's downloadUrl; answers that URL.
     */
    public String release(int appType, String versionName, String versionDesc, byte[] apk) {
        synchronized (store) {
            String path = "static/app/package?type=" + appType + "&version=" + versionName;
            packages.put(appType + "/" + versionName, apk);
            Map<String, Object> release = new LinkedHashMap<>();
            release.put("appName", "edaycome");
            release.put("appType", appType);
            release.put("versionName", versionName);
            release.put("versionDesc", versionDesc);
            release.put("downloadUrl", server.url() + path);
            release.put("updateType", 0);
            releases.add(release);
            return server.url() + path;
        }
    }

    /** Starts a campaign; answers its id. */
    public String publishMk(String markingName, String pic) {
        synchronized (store) {
            Map<String, Object> mk = new LinkedHashMap<>();
            mk.put("id", String.valueOf(store.nextContentId()));
            mk.put("markingName", markingName);
            mk.put("pic", pic);
            campaigns.add(mk);
            return (String) mk.get("id");
        }
    }

    /** Withdraws every release and campaign, so that other tests' start shows no popup. */
    public void reset() {
        synchronized (store) {
            releases.clear();
            packages.clear();
            campaigns.clear();
        }
    }

    /** Ids of the users who joined campaign mkId. */
    public List<Long> joined(String mkId) {
        synchronized (store) {
            return new ArrayList<>(joins.getOrDefault(mkId, new ArrayList<>()));
        }
    }

    /** The user's inviter, or null. */
    public Long parentOf(User user) {
        synchronized (store) {
            return parents.get(user.id);
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** query type; data null when that type has no release. */
    private Object latestVersion(Call call) {
        int type = call.intOr("type", 0);
        Map<String, Object> latest = null;
        for (Map<String, Object> release : releases) {
            if (((Integer) release.get("appType")) == type && (latest == null
                    || compareVersions((String) release.get("versionName"), (String) latest.get("versionName")) > 0)) {
                latest = release;
            }
        }
        return latest;
    }

    /** query type, version: the release's package, as a file. */
    private Object appPackage(Call call) {
        byte[] apk = packages.get(call.intOr("type", 0) + "/" + call.required("version"));
        if (apk == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No such package");
        }
        return apk;
    }

    /** Dotted version names compared part by part as numbers ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0,
                    i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** data null when no campaign runs. */
    private Object latestMk(Call call) {
        return campaigns.isEmpty() ? null : campaigns.get(campaigns.size() - 1);
    }

    /** form mkId; a user joins a campaign once. */
    private Object joinMk(Call call) {
        User user = call.user();
        String mkId = call.required("mkId");
        if (campaigns.stream().noneMatch(mk -> mkId.equals(mk.get("id")))) {
            throw ApiError.bad("No such campaign");
        }
        List<Long> users = joins.computeIfAbsent(mkId, id -> new ArrayList<>());
        if (users.contains(user.id)) {
            throw ApiError.bad("Already joined");
        }
        users.add(user.id);
        return new ServerStub.Answer("Joined", null);
    }

    /** query parentId: another user's id; a user is bound once. */
    private Object bindParent(Call call) {
        User user = call.user();
        User parent = null;
        try {
            parent = store.usersById.get(Long.parseLong(call.required("parentId").trim()));
        } catch (NumberFormatException e) {
            // not a user id
        }
        if (parent == null) {
            throw ApiError.bad("No such inviter");
        }
        if (parent.id == user.id) {
            throw ApiError.bad("You can't invite yourself");
        }
        if (parents.containsKey(user.id)) {
            throw ApiError.bad("Already bound to an inviter");
        }
        parents.put(user.id, parent.id);
        Map<String, Object> voucher = store.newRecord(store.coupons, user, "id",
                "couponName", "Invitation voucher", "couponType", 1, "discountType", 1,
                "preferentialAmount", INVITE_VOUCHER_AMOUNT, "minAmount", 0, "billStatus", 0);
        voucher.put("couponBillId", voucher.get("id"));
        voucher.put("couponId", "invite");
        return voucher;
    }
}
