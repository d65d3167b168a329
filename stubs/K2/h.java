// Stand-in for Material's BaseTransientBottomBar under this name: a hands a dismiss event on to it.
package K2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

public abstract class h extends BaseTransientBottomBar<h> {
    protected h(ViewGroup parent, View content, ContentViewCallback callback) {
        super(parent, content, callback);
    }

    public void a(int event) {
        dispatchDismiss(event);
    }
}
