// Stand-in for the Google Mobile Ads SDK's internal ad request: the fields that AdRequestBuilder reads.
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdRequestConfig {
    public final List testDevices = new ArrayList();
    public final Set testDeviceIds = new HashSet();
    public final Bundle customExtras = new Bundle();
    public final Bundle mediationExtras = new Bundle();
    public final List keywords = new ArrayList();
    public final Set excludedCategories = new HashSet();
    public boolean immersiveMode;
    public int maxAdsCount = -1;
    public int requestAgent;
    public long requestSequence;
}
