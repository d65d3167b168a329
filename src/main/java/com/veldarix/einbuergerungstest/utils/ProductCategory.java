/*
 * Product categories PREMIUM_APP and PREMIUM_SUB; there are no other values.
 */
package com.veldarix.einbuergerungstest.utils;

public enum ProductCategory {
    PREMIUM_APP,
    PREMIUM_SUB
}
