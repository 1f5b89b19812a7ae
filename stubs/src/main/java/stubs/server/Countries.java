// Stands in for the app's real server: the country list, hot countries and country detail.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small built-in country table. Answers carry the fields of the app's Country model.
 */
class Countries {
    /** code, dial code, English name, Chinese name, pinyin, currency, transport modes (1 express, 2 sea, 3 other, 4 air), hot */
    private static final Object[][] TABLE = {
            {"CN", "86", "China", "中国", "zhongguo", "CNY", "1,4", false},
            {"US", "1", "United States", "美国", "meiguo", "USD", "1,4,2", true},
            {"GB", "44", "United Kingdom", "英国", "yingguo", "GBP", "1,4,2", true},
            {"DE", "49", "Germany", "德国", "deguo", "EUR", "1,4,2", true},
            {"FR", "33", "France", "法国", "faguo", "EUR", "1,4", false},
            {"JP", "81", "Japan", "日本", "riben", "JPY", "1,4,2,3", true},
            {"AU", "61", "Australia", "澳大利亚", "aodaliya", "AUD", "1,2", true},
            {"CA", "1", "Canada", "加拿大", "jianada", "CAD", "1,4,2", false},
            {"MY", "60", "Malaysia", "马来西亚", "malaixiya", "MYR", "1,2,3", false},
            {"SG", "65", "Singapore", "新加坡", "xinjiapo", "SGD", "1,4,2,3", false},
    };

    private final ServerStub server;

    Countries(ServerStub server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "address/country/list", this::list);
        server.route("GET", "address/country/hot", this::hot);
        server.route("GET", "address/country/detail", this::detail);
    }

    /** query excludeChina: "true" leaves China out. */
    private Object list(Call call) {
        boolean excludeChina = Boolean.parseBoolean(call.str("excludeChina"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TABLE.length; i++) {
            if (!(excludeChina && "CN".equals(TABLE[i][0]))) {
                list.add(country(i));
            }
        }
        return list;
    }

    private Object hot(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TABLE.length; i++) {
            if ((Boolean) TABLE[i][7]) {
                list.add(country(i));
            }
        }
        return list;
    }

    /** query countryCode */
    private Object detail(Call call) {
        Map<String, Object> country = byCode(call.required("countryCode"));
        if (country == null) {
            throw new ApiError(ApiError.NOT_FOUND, "Unknown country");
        }
        return country;
    }

    Map<String, Object> byCode(String code) {
        for (int i = 0; i < TABLE.length; i++) {
            if (TABLE[i][0].equals(code.trim().toUpperCase())) {
                return country(i);
            }
        }
        return null;
    }

    /** The first country with that dial code. */
    Map<String, Object> byNation(String nation) {
        for (int i = 0; i < TABLE.length; i++) {
            if (TABLE[i][1].equals(nation.trim().replace("+", ""))) {
                return country(i);
            }
        }
        return null;
    }

    private Map<String, Object> country(int i) {
        Object[] row = TABLE[i];
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("id", String.valueOf(i + 1));
        country.put("countryCode", row[0]);
        country.put("countryNation", row[1]);
        country.put("enCountryName", row[2]);
        country.put("cnCountryName", row[3]);
        country.put("pingYin", row[4]);
        country.put("currency", row[5]);
        country.put("supportCrossIds", row[6]);
        country.put("version", server.addresses.version((String) row[0]));
        country.put("addressLibrary", server.addresses.library((String) row[0]));
        return country;
    }
}
