/*
 * Hosts the start screen. onCreate builds a banner (null for ad-free users), wires the bottom
 * navigation to a HostAdapter menu callback, shows the home section on first creation, migrates
 * stored favourites and attaches the app-open observer. The sections' buttons start tests,
 * settings or the subscription screen, passing a quiz mode and an optional resume key to
 * TestActivity. onResume and refreshUi hand banner work to MainActivityRunnable with mode 0, 1 or
 * 2.
 */
package com.veldarix.einbuergerungstest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import admanager.AppOpenController;

import app.adapter.HostAdapter;
import app.premium.BillingUtils;
import app.ui.LocaleBaseActivity;
import app.ui.MainActivityRunnable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.data.type.QuestionStatsType;
import com.veldarix.einbuergerungstest.model.QuestionCatalog.Question;
import com.veldarix.einbuergerungstest.model.QuizMode;

/**
 * The start screen: three sections behind a bottom navigation (tests, question statistics,
 * settings and subscription) and a banner for users without premium.
 */
public class MainActivity extends LocaleBaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final Fragment homeFragment = new HomeFragment();
    public final Fragment secondFragment = new StatsFragment();
    public final Fragment thirdFragment = new MoreFragment();
    public int selectedFragmentId = R.id.homeFragment;
    public AdView bannerAd;
    public FrameLayout bannerContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerContainer = findViewById(R.id.banner_container);
        // Returns null for ad-free users; otherwise the banner is added to the container.
        bannerAd = BillingUtils.createBannerAd(this, bannerContainer, R.string.admob_banner_ad_unit_id_questions_stats, AdSize.BANNER);
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        ((MenuBuilder) navigation.getMenu()).setCallback(new HostAdapter(navigation, 0));
        // After recreation the fragment manager restores the shown section itself; replacing it
        // again would reset it to home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, homeFragment).commit();
        }
        Question.migrateFavourites(this);
        // The observer follows this activity's lifecycle, so a new one is added on each creation.
        getLifecycle().addObserver(new AppOpenController());
    }

    @Override
    public final void onResume() {
        super.onResume();
        runOnUiThread(new MainActivityRunnable(this, 0));
    }

    /** Shows the banner, or hides it for users who see no ads. */
    public final void refreshUi() {
        // Uses mode 2 when no ads should show and 1 otherwise. It runs directly on the calling
        // thread rather than through runOnUiThread as in onResume.
        new MainActivityRunnable(this, BillingUtils.isAdFree() ? 2 : 1).run();
    }

    /** The sections are switched by HostAdapter, the navigation menu's callback, for this listener. */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tapped item as selected.
        return true;
    }

    public final void onPracticeTest(View view) {
        // Only the standard practice test has a resume key; exam simulation and favourites pass
        // null as extraResumeKey.
        startTest(QuizMode.createStandard(this, false), "resumeStandardTest");
    }

    public final void onExamSimulation(View view) {
        startTest(QuizMode.createRandom(this), null);
    }

    public final void onFavouritesTest(View view) {
        startTest(QuizMode.createFavourites(this), null);
    }

    public final void onSettings(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public final void onSubscription(View view) {
        startActivity(new Intent(this, SubscriptionActivity.class));
    }

    private void startTest(QuizMode quizMode, String resumeKey) {
        startActivity(new Intent(this, TestActivity.class)
                .putExtra("extraQuizMode", quizMode)
                .putExtra("extraResumeKey", resumeKey));
    }

    /**
     * Both layout-only fragments pass their layout to the Fragment constructor, which inflates it
     * in onCreateView.
     */
    public static class HomeFragment extends Fragment {
        public HomeFragment() {
            super(R.layout.fragment_home);
        }
    }

    /** One button for each question statistics list. */
    public static class StatsFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout list = (LinearLayout) inflater.inflate(R.layout.fragment_stats, container, false);
            // Creates one button per enum constant, in declaration order. Each listener captures
            // its own type, which goes to QuestionsStatsActivity as a Serializable extra.
            for (QuestionStatsType type : QuestionStatsType.values()) {
                Button button = new Button(getContext());
                button.setText(type.categoryName);
                button.setBackgroundResource(type.backgroundId);
                // requireContext throws if the fragment is detached; here it runs while the view
                // is being created, when the fragment is attached.
                button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_pure));
                button.setOnClickListener(v -> startActivity(new Intent(getContext(), QuestionsStatsActivity.class)
                        .putExtra("ExtraQuestionStatsType", type)));
                list.addView(button);
            }
            return list;
        }
    }

    public static class MoreFragment extends Fragment {
        public MoreFragment() {
            super(R.layout.fragment_more);
        }
    }
}
