// Stand-in for the Google Mobile Ads SDK's AdRequest: the data of the request, its extras.
package adrequest;

import android.os.Bundle;

import analytics.AdRequestBuilder;

public class AdRequestConfig {
    public final Bundle requestData;

    public AdRequestConfig(AdRequestBuilder builder) {
        this.requestData = builder.extras;
    }
}
