/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its CountyEntity: a third-level
 * region.
 */
package entity;

public class District extends Region {

    public District(String code, String name) {
        super(code, name);
    }
}
