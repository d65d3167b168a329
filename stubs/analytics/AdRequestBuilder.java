// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder: the extras of the request.
package analytics;

import android.os.Bundle;

public class AdRequestBuilder {
    public Bundle extras = new Bundle();

    public AdRequestBuilder(int kind) {
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
