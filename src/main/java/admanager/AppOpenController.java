package admanager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.veldarix.einbuergerungstest.utils.ads.AppOpenManager_LifecycleAdapter;

/**
 * The app-open ad's controller: the lifecycle it observes reaches onStart through its generated
 * AppOpenManager_LifecycleAdapter when the app comes to the foreground. The ads SDK is a stand-in
 * here, so there is no app-open ad to show.
 */
public class AppOpenController implements LifecycleEventObserver {
    private final AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(this);

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Every lifecycle event is handed on; the generated adapter decides when onStart runs.
        adapter.callOnStart(event, false, null);
    }

    /**
     * Empty: there is no app-open ad to show on the foreground event.
     */
    public void onStart() {
    }
}
