/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its CountyEntity: a third-level
 * region.
 */
package entity;

public class District {
    private final String code;
    private final String name;

    public District(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The label shown in the picker's column. */
    @Override
    public String toString() {
        return name;
    }
}
