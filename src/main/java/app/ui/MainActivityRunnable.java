/*
 * Packages one of three MainActivity actions as a Runnable the caller can post: 0 refreshes the
 * UI, 1 loads the banner ad into bannerContainer, and 2 hides that container.
 */
package app.ui;

import android.view.View;

import com.veldarix.einbuergerungstest.activity.MainActivity;

import app.premium.BillingUtils;

// Runs one of MainActivity's UI tasks, chosen by taskId.
public final class MainActivityRunnable implements Runnable {

    public final int taskId;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                activity.refreshUi();
                break;
            case 1:
                BillingUtils.loadBanner(activity, activity.bannerAd, activity.bannerContainer);
                break;
            case 2:
                activity.bannerContainer.setVisibility(View.GONE);
                break;
            // Any taskId other than 0 and 2 loads the banner, the same as 1.
            default:
                BillingUtils.loadBanner(activity, activity.bannerAd, activity.bannerContainer);
        }
    }
}
