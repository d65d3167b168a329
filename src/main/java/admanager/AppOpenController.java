package admanager;

/**
 * The app-open ad's controller; AppOpenManager_LifecycleAdapter calls onStart when the app comes to
 * the foreground. The ads SDK is a stand-in here, so there is no app-open ad to show.
 */
public class AppOpenController {
    public void onStart() {
    }
}
