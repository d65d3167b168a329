/*
 * Shows each question of a statistics list as a padded text row. Tapping a row asks the hosting
 * QuestionsStatsActivity for a quiz mode covering just that question, then opens TestActivity with
 * statistics tracking turned off. The list and the activity are both set from outside through the
 * public fields.
 */
package adapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.einbuergerungstest.activity.QuestionsStatsActivity;
import com.veldarix.einbuergerungstest.activity.TestActivity;
import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;

import java.util.List;

/**
 * The questions of a statistics list; tapping one practises just that question, without tracking.
 */
public final class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.Holder> {
    public List items;
    public QuestionsStatsActivity activity;

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 16 dp in pixels, truncated: at density 2.0 this is 32 px, at 1.5 it is 24 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new Holder(view);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        final Question question = (Question) items.get(position);
        ((TextView) holder.itemView).setText(question.getQuestion());
        // The listener is set on every bind, so a recycled row opens the question now at its
        // position rather than one captured earlier. With no activity set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (activity == null) return;
            Intent intent = new Intent(activity, TestActivity.class);
            intent.putExtra("extraQuizMode", activity.createQuizMode(question));
            intent.putExtra("extraTrackTestStatistics", false);
            activity.startActivity(intent);
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
