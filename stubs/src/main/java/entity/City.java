/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its CityEntity: a second-level
 * region and its districts.
 */
package entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Region {
    private final List<District> districts = new ArrayList<>();

    public City(String code, String name) {
        super(code, name);
    }

    public List<District> getDistrictList() {
        return districts;
    }
}
