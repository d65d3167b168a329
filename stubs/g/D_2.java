// Stand-in for AppCompat's AppCompatDelegateImpl (package-private there): hands on to the activity's action bar.
package g;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class D_2 {
    private final AppCompatActivity activity;
    public ActionBar H;

    public D_2(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Sets up the action bar (H). */
    public void C() {
        H = activity.getSupportActionBar();
    }

    /** The action bar's themed context, else the activity. */
    public Context z() {
        C();
        return H != null ? H.getThemedContext() : activity;
    }
}
