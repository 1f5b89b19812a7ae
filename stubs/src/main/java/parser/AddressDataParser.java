/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its AddressJsonParser (with its
 * Builder): it reads the region JSON, an array of provinces, each with its cities under a
 * children key, each city with its districts; the builder names the code, name and children keys.
 */
package parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import entity.City;
import entity.District;
import entity.Province;

public class AddressDataParser {
    private final PickerConfigBuilder keys;

    private AddressDataParser(PickerConfigBuilder keys) {
        this.keys = keys;
    }

    public List<Province> parse(String json) {
        List<Province> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(json);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                Province province = new Province(p.optString(keys.provinceCode), p.optString(keys.provinceName));
                JSONArray cityArray = p.optJSONArray(keys.provinceChild);
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    City city = new City(c.optString(keys.cityCode), c.optString(keys.cityName));
                    JSONArray districtArray = c.optJSONArray(keys.cityChild);
                    for (int k = 0; districtArray != null && k < districtArray.length(); k++) {
                        JSONObject d = districtArray.getJSONObject(k);
                        city.getDistrictList().add(new District(d.optString(keys.districtCode), d.optString(keys.districtName)));
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * In this stub, a key that is never set stays null. For such a key, optString gives an empty
     * code or name, and optJSONArray gives no children. The library's Builder starts each key at a
     * default field name instead.
     */
    public static class PickerConfigBuilder {
        String provinceCode, provinceName, provinceChild;
        String cityCode, cityName, cityChild;
        String districtCode, districtName;

        public PickerConfigBuilder provinceCodeField(String key) {
            provinceCode = key;
            return this;
        }

        public PickerConfigBuilder provinceNameField(String key) {
            provinceName = key;
            return this;
        }

        public PickerConfigBuilder provinceChildField(String key) {
            provinceChild = key;
            return this;
        }

        public PickerConfigBuilder cityCodeField(String key) {
            cityCode = key;
            return this;
        }

        public PickerConfigBuilder cityNameField(String key) {
            cityName = key;
            return this;
        }

        public PickerConfigBuilder cityChildField(String key) {
            cityChild = key;
            return this;
        }

        public PickerConfigBuilder districtCodeField(String key) {
            districtCode = key;
            return this;
        }

        public PickerConfigBuilder districtNameField(String key) {
            districtName = key;
            return this;
        }

        public AddressDataParser build() {
            return new AddressDataParser(this);
        }
    }
}
