package ads.client;

import java.util.Comparator;
import java.util.List;

import adsapi.AdTestConfig;

/**
 * Orders strings by their position in {@link AdTestConfig#preferenceOrder}; strings that are not
 * in that list sort lowest.
 */
public final class StringIndexComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        List list = AdTestConfig.preferenceOrder;
        // indexOf returns -1 for absent strings, so they sort before every listed one; two absent
        // strings compare equal.
        return list.indexOf((String) obj) - list.indexOf((String) obj2);
    }
}
