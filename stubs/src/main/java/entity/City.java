/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its CityEntity: a second-level
 * region and its districts.
 */
package entity;

import java.util.ArrayList;
import java.util.List;

public class City {
    private final String code;
    private final String name;
    private final List<District> districts = new ArrayList<>();

    public City(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<District> getDistrictList() {
        return districts;
    }

    /** The label shown in the picker's column. */
    @Override
    public String toString() {
        return name;
    }
}
