/*
 * Wraps QuestionsStatsActivity's banner actions in a Runnable so they can be posted: taskId 0
 * loads the banner ad into adContainer, and 1 hides that container.
 */
package app.ui;

import android.view.View;

import com.veldarix.einbuergerungstest.activity.QuestionsStatsActivity;

import app.premium.BillingUtils;

// Runs one of QuestionsStatsActivity's banner tasks, chosen by taskId.
public final class QuestionsStatsRunnable implements Runnable {

    public final int taskId;
    public final QuestionsStatsActivity activity;

    public QuestionsStatsRunnable(QuestionsStatsActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: BillingUtils.loadBanner(activity, activity.bannerAd, activity.adContainer); break;
            case 1: {
                activity.adContainer.setVisibility(View.GONE);
                break;
            }
            // Every taskId except 1 loads the banner, so unknown ids behave like 0.
            default: BillingUtils.loadBanner(activity, activity.bannerAd, activity.adContainer);
        }
    }
}
