/*
 * Checks that a result already held in the registry's pendingResults under the observer's key is
 * parsed by the contract and reaches the callback when the lifecycle gets ON_START, and that a
 * repeated ON_START delivers nothing more.
 */
package activityresult;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultLifecycleObserverTest {

    @Test
    public void aResultHeldWhileStoppedReachesTheCallbackParsedOnStart() {
        // onLaunch does nothing, because the test puts the result into pendingResults itself
        // instead of launching anything.
        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public void onLaunch(int requestCode, ResultContract contract, Object input) {
            }
        };
        ResultContract contract = new ResultContract() {
            @Override
            public Object parseResult(int resultCode, Intent intent) {
                // Returns the answer extra only for RESULT_OK and null for any other code, so
                // getting "yes" shows that the OK code reached the contract.
                return resultCode == Activity.RESULT_OK ? intent.getStringExtra("answer") : null;
            }
        };
        ArrayList<Object> results = new ArrayList<>();
        ActivityResultLifecycleObserver observer = new ActivityResultLifecycleObserver(registry, "key", results::add, contract);
        registry.pendingResults.putParcelable("key", new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("answer", "yes")));

        observer.onStateChanged(null, Lifecycle.Event.ON_START);
        assertEquals(Collections.singletonList("yes"), results);
        // The single entry after a second ON_START shows that a held result reaches the callback
        // once, not on every start.
        observer.onStateChanged(null, Lifecycle.Event.ON_START);
        assertEquals(1, results.size());
    }
}
