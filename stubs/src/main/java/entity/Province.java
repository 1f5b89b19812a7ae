/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its ProvinceEntity: a first-level
 * region and its cities.
 */
package entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private final String code;
    private final String name;
    private final List<City> cities = new ArrayList<>();

    public Province(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<City> getCityList() {
        return cities;
    }

    /** The label shown in the picker's column. */
    @Override
    public String toString() {
        return name;
    }
}
