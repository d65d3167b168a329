// Stand-in for Google Play Billing's Purchase: a purchase as the billing stand-in keeps it, its JSON in parsedJson.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject parsedJson;

    /**
     * Takes no signature, unlike the library's Purchase(json, signature).
     */
    public Purchase(String json) throws JSONException {
        this.parsedJson = new JSONObject(json);
    }

    /** The ids of the products this purchase holds. */
    public List<String> getProducts() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = parsedJson.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (parsedJson.has("productId")) {
            ids.add(parsedJson.optString("productId"));
        }
        return ids;
    }

    /** The purchase token. */
    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }
}
