/*
 * Turns an AdRequestConfig into an AdRequestParcel in one static call, mixing in global state: the
 * shared test configuration from MobileAdsInstance, this device's id, and the class found on the
 * current call stack that invoked loadAd. The stack is read at call time, so a caller name is
 * found only when buildRequest runs inside one of those loadAd methods on the same thread. The
 * class holds no state of its own.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import adsapi.AdTestConfig;
import clientutil.ClientDeviceInfo;
import mediation.MediationAdapter;

public final class AdRequestBuilder implements MediationAdapter {
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();
	
    public static AdRequestParcel buildRequest(Context context, AdRequestConfig request) {
        // Throws NullPointerException at once when request is null, before any global state is
        // read.
        request.getClass();
        // An empty testDevices list is sent as null rather than as an empty list; otherwise a
        // read-only copy detaches it from later edits to the config.
        List list = !request.testDevices.isEmpty() ? Collections.unmodifiableList(new ArrayList(request.testDevices)) : null;
        AdTestConfig adTestConfig = MobileAdsInstance.getInstance().testConfig;
        ClientDeviceInfo deviceInfo = AdServiceHolder.instance.deviceInfo;
        Set set = request.testDeviceIds;
        String deviceId = ClientDeviceInfo.getDeviceId(context);
        // The device counts as a test device if its id is in the request's own set or, failing
        // that, in the global test config; an id listed only globally still yields true.
        boolean contains = set.contains(deviceId);
        if (!contains) {
            adTestConfig.getClass();
            contains = new ArrayList(adTestConfig.testDeviceIds).contains(deviceId);
        }
        // Only the extras stored under the AdMobAdapter class name become network extras; if
        // absent this is null and the parcel substitutes an empty Bundle.
        Bundle bundle = request.customExtras.getBundle(AdMobAdapter.class.getName());
        Context applicationContext = context.getApplicationContext();
        String name;
        String str;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int i = 0;
            // Find the class that called loadAd on one of the SDK's ad classes
            while (true) {
                // Frame i is examined only while frame i+1 exists, because stackTrace[i+1] is the
                // method that called frame i; if no loadAd frame of the six class names is found,
                // name stays null.
                int i2 = i + 1;
                if (i2 >= stackTrace.length) {
                    name = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[i];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (ClientDeviceInfo.firstAdClassName.equalsIgnoreCase(className) || ClientDeviceInfo.secondAdClassName.equalsIgnoreCase(className) || ClientDeviceInfo.thirdAdClassName.equalsIgnoreCase(className) || ClientDeviceInfo.fourthAdClassName.equalsIgnoreCase(className) || ClientDeviceInfo.fifthAdClassName.equalsIgnoreCase(className) || ClientDeviceInfo.sixthAdClassName.equalsIgnoreCase(className))) {
                    name = stackTrace[i2].getClassName();
                    break;
                }
                i = i2;
            }

            if (packageName != null) {
                // Keep at most the first three segments of the package name
                int i3 = 2;
                // The first token is always kept and i3 allows two more, so
                // com.example.app.feature becomes com.example.app while org.demo stays org.demo.
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb2 = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb2.append(stringTokenizer.nextToken());
                    while (true) {
                        int i4 = i3 - 1;
                        if (i3 <= 0 || !stringTokenizer.hasMoreElements()) {
                            break;
                        }
                        sb2.append(".");
                        sb2.append(stringTokenizer.nextToken());
                        i3 = i4;
                    }
                    packageName = sb2.toString();
                }
                // A caller inside the app's own package is not reported
                str = (name == null || !name.contains(packageName)) ? name : null;
            }
            else {
                str = null;
            }
        }
        else {
            str = null;
        }
        boolean h = request.immersiveMode;
        AdTestConfig adTestConfig2 = MobileAdsInstance.getInstance().testConfig;
        int i = request.maxAdsCount;
        adTestConfig2.getClass();
        // maxAdsCount values below -1 are raised to -1: -5 becomes -1, while 0 or 3 pass through
        // unchanged.
        int max = Math.max(i, -1);
        // Collections.max keeps whichever of null and the empty string has the higher index in
        // AdTestConfig.preferenceOrder; if neither is listed both compare as -1 and the first
        // element, null, is kept.
        String max2 = Collections.max(Arrays.asList(new String[]{null, ""}), new StringIndexComparator());
        // Arguments are positional: contains lands in useBestProvider, max in maxAdsCount, the
        // caller class str in publisherId, max2 in adUnitId and request.requestAgent in
        // requestAgent; the fixed 8 and the -1 values fill adType, requestTime, tagForChild and
        // maxAdContentRating.
        return new AdRequestParcel(8, -1, bundle, -1, list, contains, max, false, null, null, null, null, request.customExtras, request.mediationExtras, Collections.unmodifiableList(new ArrayList(request.keywords)), null, str, h, null, -1, max2, new ArrayList(request.excludedCategories), request.requestAgent, null, RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT.a(), request.requestSequence);
    }
}
