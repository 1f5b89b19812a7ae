/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. What its Province, City and District
 * entities share: a region's code and name, the name being the label shown in the picker's column.
 */
package entity;

public class Region {
    private final String code;
    private final String name;

    public Region(String code, String name) {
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
