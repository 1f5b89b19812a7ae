package app.order;

import com.galsaren.edaycome.modules.address.picker.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * The country list of the orders' country filter, fetched once and kept for the process.
 */
public class CountryCache {
    public static final List<Country> countries = new ArrayList<>();
}
