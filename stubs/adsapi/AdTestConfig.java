// Stand-in for the Google Mobile Ads SDK's request configuration: test device ids and the order of the max ad content ratings.
package adsapi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdTestConfig {
    public static final List preferenceOrder = Arrays.asList("", "G", "PG", "T", "MA");

    public final List testDeviceIds = new ArrayList();
}
