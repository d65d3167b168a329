package com.veldarix.einbuergerungstest.utils;

import app.billing2.ProductKey;

import com.veldarix.libs.purchases.ProductKey$ProductType;

import offers.OfferDetails;
import offers.PricingContainer;
import offers.PricingPhase;

import java.util.ArrayList;

/**
 * The products on sale: the three subscription periods and the older six-month subscription.
 */
public enum Product {
    PREMIUM_SUB_SHORT("premium_sub_1w"),
    PREMIUM_SUB_MID("premium_sub_1m"),
    PREMIUM_SUB_LONG("premium_sub_3m"),
    /**
     * Still counts as premium, like the current periods.
     */
    PREMIUM_SUB_6_MONTH_LEGACY("premium_sub_6m");

    public final ProductKey mProductKey;
    /**
     * Every product is a subscription, so hasSubscription and isPremium always agree.
     */
    public final ProductCategory mProductCategory = ProductCategory.PREMIUM_SUB;

    Product(String productId) {
        // Each constant owns one ProductKey for the life of the process, so purchase state set on
        // it is shared by every caller.
        mProductKey = new ProductKey(productId, ProductKey$ProductType.SUBS);
    }

    /** All products, or only those that are bought. */
    public static ArrayList<Product> getProducts(boolean purchasedOnly) {
        ArrayList<Product> products = new ArrayList<>();
        for (Product product : values()) {
            // isPurchased is read again on each call.
            if (!purchasedOnly || product.mProductKey.isPurchased()) {
                products.add(product);
            }
        }
        return products;
    }

    /** The first pricing phase of the first offer that has one, or null. */
    public static PricingPhase getPricingPhase(OfferDetails details) {
        // Both a null container list and one whose phase lists are all empty give null.
        if (details.pricingContainers != null) {
            for (PricingContainer container : details.pricingContainers) {
                if (!container.pricingPhaseList.phases.isEmpty()) {
                    return container.pricingPhaseList.phases.get(0);
                }
            }
        }
        return null;
    }
}
