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

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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
        // purchaseCallback is null until the app creates it; the answer is then false rather than
        // an exception.
        return BaseApplication.purchaseCallback != null && BaseApplication.purchaseCallback.client.isReady();
    }

    public static boolean hasSubscription() {
        // Only bought products are listed, and every Product is PREMIUM_SUB, so any bought product
        // returns true.
        for (Product product : Product.getProducts(true)) {
            if (product.mProductCategory == ProductCategory.PREMIUM_SUB) {
                return true;
            }
        }
        return false;
    }

    /** Any premium product is bought. */
    public static boolean isPremium() {
        // Each product's key is asked again on every call; nothing is cached.
        return !Product.getProducts(true).isEmpty();
    }

    /** Premium users see no ads. */
    public static boolean isAdFree() {
        return isPremium();
    }

    /** A banner for the container, or null for users who see no ads. */
    public static AdView createBannerAd(Activity activity, ViewGroup container, int adUnitId, AdSize size) {
        if (isAdFree()) {
            return null;
        }
        // Added to the container here; loadBanner must still be called to fetch an ad.
        AdView adView = new AdView(activity);
        adView.adUnitId = activity.getString(adUnitId);
        adView.adSize = size;
        container.addView(adView);
        return adView;
    }

    public static AdController createAdController(Activity activity, ViewGroup container, String adUnitId, AdSize size) {
        // Null for users who see no ads, like createBannerAd.
        return isAdFree() ? null : new AdController(activity, container);
    }

    /** Loads the banner into its container, or hides the container for users who see no ads. */
    public static void loadBanner(Activity activity, AdView bannerAd, View container) {
        // Checked again at load time, so a user who bought premium after the banner was made sees
        // no ad.
        if (bannerAd == null || isAdFree()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        bannerAd.loadAd();
    }
}
