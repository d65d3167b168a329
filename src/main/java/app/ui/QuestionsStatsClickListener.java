/*
 * Handles clicks on QuestionsStatsActivity. With clickId 0, a premium user starts a test over the
 * activity's current question list, or gets an alert if that list is empty. Non-premium users, and
 * every other clickId, are sent to the subscription screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.activity.QuestionsStatsActivity;
import com.veldarix.einbuergerungstest.activity.SubscriptionActivity;
import com.veldarix.einbuergerungstest.activity.TestActivity;

import app.premium.BillingUtils;

import dialog.AlertDialogBuilder;

public final class QuestionsStatsClickListener implements View.OnClickListener {

    public final int clickId;
    public final QuestionsStatsActivity activity;

    public QuestionsStatsClickListener(QuestionsStatsActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0:
                // Premium status is checked first, so a non-premium user never sees the empty-list
                // alert and goes straight to the subscription screen.
                if (BillingUtils.isPremium()) {
                    if (activity.questions.size() == 0) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.setTitle(R.string.no_questions_in_category_title);
                        alertDialogBuilder.setMessage(R.string.no_questions_in_category_message);
                        alertDialogBuilder.setPositiveButtonText(R.string.ok);
                        alertDialogBuilder.show();
                        return;
                    } else {
                        Intent intent = new Intent(activity, TestActivity.class);
                        // The quiz mode built from createQuizMode(null) is passed to TestActivity.
                        // The false flag tells the launched test not to track test statistics.
                        intent.putExtra("extraQuizMode", activity.createQuizMode(null));
                        intent.putExtra("extraTrackTestStatistics", false);
                        activity.startActivity(intent);
                        return;
                    }
                } else {
                    activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                    return;
                }

            // Any clickId other than 0 opens the subscription screen without checking premium
            // status.
            default:
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        }
    }
}
