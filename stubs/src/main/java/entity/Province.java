/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its ProvinceEntity: a first-level
 * region and its cities.
 */
package entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Region {
    private final List<City> cities = new ArrayList<>();

    public Province(String code, String name) {
        super(code, name);
    }

    public List<City> getCityList() {
        return cities;
    }
}
