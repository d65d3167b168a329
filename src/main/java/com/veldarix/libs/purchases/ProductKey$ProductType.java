package com.veldarix.libs.purchases;

/**
 * These identify briefly what type of item is for sale.
 */
public enum ProductKey$ProductType {
    INAPP("inapp"),
    /**
     * CONSUMABLE shares "inapp" with INAPP, so getType cannot tell them apart.
     */
    CONSUMABLE("inapp"),
    SUBS("subs");

    private final String mType;

    ProductKey$ProductType(String type) {
        this.mType = type;
    }

    public final String getType(){
        return this.mType;
    }
}
