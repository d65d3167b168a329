package app.premium;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import banner.AdController;

import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.utils.Product;
import com.veldarix.einbuergerungstest.utils.ProductCategory;

import java.util.concurrent.atomic.AtomicBoolean;

import m1.e_2;
import m1.f_2;

/**
 * What the purchases allow (premium, no ads) and the banner ads of the screens.
 */
public final class BillingUtils {

    /** Set once the ads SDK has started. */
    public static final AtomicBoolean adsInitialized = new AtomicBoolean();

    /** The ads stand-in needs no start-up, so it is ready at once. */
    public static void init(Application application) {
        adsInitialized.set(true);
    }

    /** The billing client is connected. */
    public static boolean isConnected() {
        return BaseApplication.purchaseCallback != null && BaseApplication.purchaseCallback.client.isReady();
    }

    public static boolean hasSubscription() {
        for (Product product : Product.getProducts(true)) {
            if (product.mProductCategory == ProductCategory.PREMIUM_SUB) {
                return true;
            }
        }
        return false;
    }

    /** Any premium product is bought. */
    public static boolean isPremium() {
        return !Product.getProducts(true).isEmpty();
    }

    /** Premium users see no ads. */
    public static boolean isAdFree() {
        return isPremium();
    }

    /** A banner for the container, or null for users who see no ads. */
    public static f_2 createBannerAd(Activity activity, ViewGroup container, int adUnitId, e_2 size) {
        if (isAdFree()) {
            return null;
        }
        f_2 adView = new f_2(activity);
        adView.adUnitId = activity.getString(adUnitId);
        adView.adSize = size;
        container.addView(adView);
        return adView;
    }

    public static AdController createAdController(Activity activity, ViewGroup container, String adUnitId, e_2 size) {
        return isAdFree() ? null : new AdController(activity, container);
    }

    /** Loads the banner into its container, or hides the container for users who see no ads. */
    public static void loadBanner(Activity activity, f_2 bannerAd, View container) {
        if (bannerAd == null || isAdFree()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        bannerAd.loadAd();
    }
}
