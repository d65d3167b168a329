// Stand-in for the Google Mobile Ads SDK's banner view (AdView): it loads and shows nothing.
package m1;

import android.content.Context;

public class f_2 extends h {
    public f_2(Context context) {
        super(context);
    }
}
