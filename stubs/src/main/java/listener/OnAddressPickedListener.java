/*
 * Stand-in for the address picker of AndroidPicker (com.github.gzuliyujiang:wheelpicker, a locally
 * changed fork with a search button), which is not served. This is its OnAddressPickedListener, with the
 * fork's extra callback for the search button.
 */
package listener;

import entity.City;
import entity.District;
import entity.Province;

public interface OnAddressPickedListener {
    void onAddressPicked(Province province, City city, District district);

    void onSearchAddress();
}
