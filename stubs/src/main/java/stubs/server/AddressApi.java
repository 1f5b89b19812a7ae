// Stands in for the app's real server: the address book, the region data of each country (the
// region file the app downloads, with its version), the region search and the post-code lookup.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Addresses are kept in {@link Store#addresses} with AddressDetailModel's field names (the list
 * adds the country's current region-file version and address). Regions: per country a tree of
 * provinces, cities and areas, served as the picker reads it ({value, label, children}) at
 * address/library/CODE_VERSION.json; each change gives the country a new version, unique across
 * countries (the app names the downloaded file by version only).
 */
class AddressApi {
    /**
     * country, province, city, area (each "name" or "name|code"; China's as in the app's own
     * AddressLibrary_CN.json, others numbered in their parent), the area's post codes
     */
    private static final String[][] REGIONS = {
            {"CN", "广东省|440000", "深圳市|440300", "南山区|440305", "518052, 518057"},
            {"CN", "广东省", "深圳市", "宝安区|440306", "518101"},
            {"CN", "广东省", "广州市|440100", "天河区|440106", "510620, 510630"},
            {"CN", "广东省", "广州市", "越秀区|440104", "510030"},
            {"CN", "上海市|310000", "上海市|310100", "浦东新区|310115", "200120, 200135"},
            {"CN", "上海市", "上海市", "徐汇区|310104", "200030"},
            {"CN", "北京市|110000", "北京市|110100", "朝阳区|110105", "100020, 100025"},
            {"CN", "北京市", "北京市", "海淀区|110108", "100080"},
            {"US", "California", "Los Angeles", "Downtown", "90012, 90013, 90014"},
            {"US", "California", "San Francisco", "Mission", "94103, 94110"},
            {"US", "New York", "New York City", "Manhattan", "10001, 10002"},
            {"GB", "England", "London", "Lambeth", "SW9 8LZ, SW9 9RF, SW9 9EB"},
            {"GB", "England", "London", "Camden", "NW1 8NH, NW1 9PL"},
            {"GB", "Scotland", "Edinburgh", "Leith", "EH6 6QU, EH6 7RS"},
            {"DE", "Berlin", "Berlin", "Mitte", "10115, 10117"},
            {"FR", "Île-de-France", "Paris", "Louvre", "75001"},
            {"JP", "东京都", "东京", "新宿区", "160-0022, 160-0023"},
            {"AU", "New South Wales", "Sydney", "Sydney CBD", "2000, 2001"},
            {"CA", "Ontario", "Toronto", "Downtown", "M5H 2N2, M5J 2N1"},
            {"MY", "Kuala Lumpur", "Kuala Lumpur", "Bukit Bintang", "55100"},
            {"SG", "Singapore", "Singapore", "Central", "018956, 049315"},
    };

    private final ServerStub server;
    private final Store store;
    /** Country code -> provinces, each {value, label, children: cities {.., children: areas}}. */
    private final Map<String, List<Map<String, Object>>> regions = new HashMap<>();
    private final Map<String, String> versions = new HashMap<>();
    /** Area value -> its post codes. */
    private final Map<String, List<String>> postCodes = new HashMap<>();
    private int lastVersion;

    AddressApi(ServerStub server) {
        this.server = server;
        this.store = server.store;
        for (String[] row : REGIONS) {
            add(row[0], row[1], row[2], row[3], row[4]);
        }
        regions.keySet().forEach(code -> versions.put(code, String.valueOf(++lastVersion)));
    }

    void register() {
        server.route("GET", "user/address/list", this::list);
        server.route("POST", "user/address/saveOrUpdate", this::save);
        server.route("POST", "user/address/delete/{id}", this::delete);
        server.route("GET", "address/select/search", this::search);
        server.route("GET", "address/post/code", this::postCodes);
        server.route("GET", "address/library/{file}", this::regionFile);
    }

    /** Publishes a new area (its province and city are made when missing): the country's version changes. */
    void addRegion(String country, String province, String city, String area, String codes) {
        add(country, province, city, area, codes);
        versions.put(country, String.valueOf(++lastVersion));
    }

    /** The country's region-file version (a country without regions has an empty file). */
    String version(String country) {
        return versions.computeIfAbsent(country, code -> String.valueOf(++lastVersion));
    }

    String library(String country) {
        return server.url() + "address/library/" + country + "_" + version(country) + ".json";
    }

    private void add(String country, String province, String city, String area, String codes) {
        Map<String, Object> p = child(regions.computeIfAbsent(country, code -> new ArrayList<>()), country, province);
        Map<String, Object> c = child(children(p), (String) p.get("value"), city);
        Map<String, Object> a = child(children(c), (String) c.get("value"), area);
        a.remove("children");
        postCodes.put((String) a.get("value"), List.of(codes.split(", ")));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> node) {
        return (List<Map<String, Object>>) node.get("children");
    }

    /** The node named so among nodes, made (value: the code given, else parent-N) when missing. */
    private static Map<String, Object> child(List<Map<String, Object>> nodes, String parent, String nameAndCode) {
        String label = nameAndCode.replaceAll("\\|.*", "");
        for (Map<String, Object> node : nodes) {
            if (node.get("label").equals(label)) {
                return node;
            }
        }
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("value", nameAndCode.contains("|") ? nameAndCode.replaceAll(".*\\|", "") : parent + "-" + (nodes.size() + 1));
        node.put("label", label);
        node.put("children", new ArrayList<>());
        nodes.add(node);
        return node;
    }

    /** The province, city and area nodes of that name in country, or null. */
    private List<Map<String, Object>> path(String country, String province, String city, String area) {
        List<Map<String, Object>> path = new ArrayList<>();
        List<Map<String, Object>> nodes = regions.getOrDefault(country, List.of());
        for (String label : new String[]{province, city, area}) {
            Map<String, Object> found = null;
            for (Map<String, Object> node : nodes) {
                if (node.get("label").equals(label)) {
                    found = node;
                }
            }
            if (found == null) {
                return null;
            }
            path.add(found);
            nodes = children(found);
        }
        return path;
    }

    /** GET address/library/CODE_VERSION.json: the region file, only in its current version. */
    private Object regionFile(Call call) {
        String name = call.required("file");
        String country = name.replaceAll("_.*", "");
        if (!name.equals(country + "_" + version(country) + ".json")) {
            throw new ApiError(ApiError.NOT_FOUND, "No such file");
        }
        return ServerStub.GSON.toJson(regions.getOrDefault(country, List.of())).getBytes(StandardCharsets.UTF_8);
    }

    /** query addrType, countryCode and addrBizType (each optional): the user's addresses, the default first. */
    private Object list(Call call) {
        User user = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> address : store.addresses) {
            if (String.valueOf(user.id).equals(address.get("userId"))
                    && matches(call, "addrType", address) && matches(call, "addrBizType", address)
                    && (call.str("countryCode") == null || call.str("countryCode").equalsIgnoreCase((String) address.get("countryCode")))) {
                Map<String, Object> answer = new LinkedHashMap<>(address);
                String country = (String) address.get("countryCode");
                Map<String, Object> detail = server.countries.byCode(country);
                answer.put("version", version(country));
                answer.put("addressLibrary", library(country));
                answer.put("supportCrossIds", detail == null ? null : detail.get("supportCrossIds"));
                list.add(Integer.valueOf(1).equals(address.get("isDefault")) ? 0 : list.size(), answer);
            }
        }
        return list;
    }

    private static boolean matches(Call call, String key, Map<String, Object> address) {
        return call.str(key) == null || Integer.valueOf(call.intOr(key, 0)).equals(address.get(key));
    }

    /**
     * body: AddressDetailModel's fields as ApiRequests.saveAddress sends them; with an id, that
     * address of the user's is updated. Name, phone, country and detail are required, and, unless
     * it is a container address (addrBizType 1, whose form has no region row), a province, city
     * and area of the country's regions. A default address takes the default from the user's
     * other addresses of its type.
     */
    private Object save(Call call) {
        User user = call.user();
        Map<String, Object> address = null;
        String id = call.str("id");
        if (id != null && !id.isEmpty()) {
            address = find(user, id);
        }
        String realName = call.required("realName");
        String phone = call.required("phone");
        String country = call.required("countryCode").toUpperCase();
        Map<String, Object> detail = server.countries.byCode(country);
        if (detail == null) {
            throw ApiError.bad("Unknown country");
        }
        String detailAddress = call.required("detailAddress");
        int addrType = call.intOr("addrType", 0);
        int bizType = call.intOr("addrBizType", 0);
        List<Map<String, Object>> path = null;
        if (bizType != 1) {
            path = path(country, call.required("province"), call.required("city"), call.required("area"));
            if (path == null) {
                throw ApiError.bad("Unknown region");
            }
        }
        if (address == null) {
            address = store.newRecord(store.addresses, user, "id");
        }
        address.put("addrType", addrType);
        address.put("addrBizType", bizType);
        address.put("realName", realName);
        address.put("phone", phone);
        address.put("countryId", detail.get("id"));
        address.put("countryCode", country);
        address.put("countryNation", detail.get("countryNation"));
        address.put("countryName", call.str("countryName") == null ? detail.get("cnCountryName") : call.str("countryName"));
        String[] keys = {"province", "city", "area"};
        StringBuilder fullName = new StringBuilder((String) address.get("countryName"));
        for (int i = 0; i < keys.length; i++) {
            address.put(keys[i] + "Id", path == null ? null : path.get(i).get("value"));
            address.put(keys[i], path == null ? null : path.get(i).get("label"));
            if (path != null) {
                fullName.append(' ').append(path.get(i).get("label"));
            }
        }
        address.put("fullName", fullName.toString());
        address.put("detailAddress", detailAddress);
        address.put("postCode", call.str("postCode"));
        int isDefault = call.intOr("isDefault", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (Map<String, Object> other : store.addresses) {
                if (other.get("userId").equals(address.get("userId")) && Integer.valueOf(addrType).equals(other.get("addrType"))) {
                    other.put("isDefault", 0);
                }
            }
        }
        address.put("isDefault", isDefault);
        return ServerStub.ok("Address saved", null);
    }

    Map<String, Object> find(User user, String id) {
        for (Map<String, Object> address : store.addresses) {
            if (address.get("id").equals(id) && address.get("userId").equals(String.valueOf(user.id))) {
                return address;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No such address");
    }

    /** path id: one of the user's addresses. */
    private Object delete(Call call) {
        store.addresses.remove(find(call.user(), call.required("id")));
        return ServerStub.ok("Address deleted", null);
    }

    /**
     * query countryCode, keyword: the areas of the country one of whose post codes starts with the
     * keyword, or whose area, city or province name holds it (case ignored), as SearchAddressModel.
     */
    private Object search(Call call) {
        String country = call.required("countryCode").toUpperCase();
        String keyword = call.required("keyword").toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : regions.getOrDefault(country, List.of())) {
            for (Map<String, Object> c : children(p)) {
                for (Map<String, Object> a : children(c)) {
                    List<String> codes = postCodes.get(a.get("value"));
                    boolean hit = codes.stream().anyMatch(code -> code.toLowerCase().startsWith(keyword));
                    for (Map<String, Object> node : List.of(p, c, a)) {
                        hit |= ((String) node.get("label")).toLowerCase().contains(keyword);
                    }
                    if (hit) {
                        Map<String, Object> model = new LinkedHashMap<>();
                        model.put("provinceId", p.get("value"));
                        model.put("provinceName", p.get("label"));
                        model.put("cityId", c.get("value"));
                        model.put("cityName", c.get("label"));
                        model.put("areaId", a.get("value"));
                        model.put("areaName", a.get("label"));
                        model.put("areaPostCode", String.join(", ", codes));
                        hits.add(model);
                    }
                }
            }
        }
        return hits;
    }

    /** query countryCode, province, city, area: that area's post codes (none for an unknown area). */
    private Object postCodes(Call call) {
        List<Map<String, Object>> path = path(call.required("countryCode").toUpperCase(),
                call.str("province"), call.str("city"), call.str("area"));
        return path == null ? List.of() : postCodes.get(path.get(2).get("value"));
    }
}
