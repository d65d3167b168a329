package ui;

import android.os.CountDownTimer;
import android.util.Pair;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.activity.TestActivity;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The countdown of a test with a time limit: shows the time left as minutes and seconds, and when
 * it runs out ends the test with the points reached so far.
 */
public final class QuizTimer extends CountDownTimer {
    public final TestActivity activity;

    public QuizTimer(TestActivity activity, long millis) {
        // The timer ticks once per second.
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Minutes are not capped at 59: 65 minutes left shows 65:00.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        // % 60 keeps the seconds within the minute: 305000 ms gives 5 minutes and 305 % 60 = 5
        // seconds, shown as 05:05.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
        activity.timerView.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
    }

    @Override
    public final void onFinish() {
        // The last tick may come before zero, so 00:00 is set here explicitly.
        activity.timerView.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
        // timer is cleared before the result dialog shows, so the activity no longer holds a
        // finished timer.
        activity.timer = null;
        Pair<Result, String> result = activity.quizMode.getResult(activity);
        activity.showErrorDialog(result.first == Result.SUCCESS ? R.string.testcenter_success : R.string.testcenter_failure,
                result.second, R.string.finish, result.first);
    }
}
