/*
 * Runs one quiz session for a QuizMode passed in the intent. It renders each question as a column
 * of answer buttons, checks the chosen answers, records every result as a TestQuestion under a
 * TestAttempt row, and ends with a pass or fail dialog. Control moves from renderQuestion to
 * attachAnswerListeners and then to showResult, which single-answer questions reach on a tap and
 * multiple-answer questions reach through the check button. From there lockAnswers sets up the
 * continue view, and tapping it calls advanceQuestion. When persistence is allowed, the answered
 * count and the mode's scoring data are kept in default shared preferences under resumeKey, so a
 * later start can replay to the same question.
 */
package com.veldarix.einbuergerungstest.activity;

import app.ui.LocaleBaseActivity;
import ui.QuizTimer;

import entities.TestAttempt;
import entities.TestQuestion;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;

import app.datastore.proto.ActivityHelper;

import ads.AdManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.model.QuestionCatalog;
import com.veldarix.einbuergerungstest.model.QuizMode;
import com.veldarix.einbuergerungstest.model.room.entity.Result;

import app.premium.BillingUtils;

import drawables.DrawableLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import dialog.AlertDialogBuilder;

import banner.AdController;

import androidx.preference.PreferenceManager;

public class TestActivity extends LocaleBaseActivity {

	/**
	 * The question on screen. It is null until the first nextQuestion call in onCreate, so the
	 * menu and listener code check it first.
	 */
	public QuestionCatalog.Question currentQuestion;
	/**
	 * Source of questions, scoring and the final result. It is read from the extraQuizMode intent
	 * extra, and onCreate finishes early when it is absent.
	 */
	public QuizMode quizMode;

	/**
	 * Fallback for the stored question index, meaning no saved progress. Any stored value above it
	 * offers a resume.
	 */
	public static final int NONE = 0;

	// Persistence
	public String resumeKey;

	// UI components
	public TextView questionText, scoreText, explanationText, questionCounter, timerView, continueView;
	public ImageView questionImage;
	public LinearLayout answerContainer;
	public NestedScrollView scrollView;
	public Button checkButton;
	public Menu optionsMenu;
	/**
	 * Parallel to answerMarkers: position i in both lists is option i of currentQuestion, and
	 * renderQuestion rebuilds both together.
	 */
	public final ArrayList<Button> answerButtons = new ArrayList<>();
	public final ArrayList<ImageView> answerMarkers = new ArrayList<>();

	// Ads
	public AdController adController;
	public FrameLayout adContainer;
	public AdManager adManager;

	// Timer
	public CountDownTimer timer;

	// Question Tracking
	public int questionIndex = 0;
	/**
	 * Statistics row for this run, created as IN_PROGRESS in onCreate and closed or deleted by
	 * saveAttemptResult. It stays null when the mode has no questions, which makes
	 * saveAttemptResult do nothing.
	 */
	public TestAttempt testAttempt;


	// === region Activity Implementation ===


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.enableEdgeToEdge(this);
		setContentView(R.layout.activity_test);
		setSupportActionBar(findViewById(R.id.activityTestToolbar));

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}


		// Find Views
		continueView = findViewById(R.id.continue_button);
		explanationText = findViewById(R.id.info);
		scoreText = findViewById(R.id.score_text);
		scrollView = findViewById(R.id.scroll_view);
		checkButton = findViewById(R.id.check_button);
		questionImage = findViewById(R.id.image);
		answerContainer = findViewById(R.id.answer_container);
		adContainer = findViewById(R.id.ad_container);
		questionText = findViewById(R.id.question_text);
		questionCounter = findViewById(R.id.question_counter);
		checkButton.setVisibility(View.GONE);
		explanationText.setVisibility(View.GONE);
		continueView.setVisibility(View.GONE);
		scoreText.setVisibility(View.INVISIBLE);

		// Read intent extras
		quizMode = (QuizMode) getIntent().getSerializableExtra("extraQuizMode");

		// Nothing else can run without a mode, so the failure is reported to Crashlytics and shown
		// as a toast, and the activity closes before any attempt row exists.
		if (quizMode == null) {
			FirebaseCrashlytics.getInstance().recordException(new NullPointerException("Value is null: No Quiz Mode passed in the intent!"));
			Toast.makeText(this, getString(R.string.quiz_mode_missing_error), Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		// Each test attempt is recorded as such immediately
		if (quizMode.getQuestionCount() <= 0 || !quizMode.hasNextQuestion()) {
			// Returning here leaves testAttempt null, so the null result passed on makes
			// saveAttemptResult return at once. The dialog's button finishes the activity.
			showErrorDialog(R.string.testcenter_title, getString(R.string.no_questions_available_try_reloading_the_app), R.string.okay, null);
			return;
		}
		// The attempt is saved as IN_PROGRESS before any question is answered. That way every
		// TestQuestion row saved later can refer to its id.
		testAttempt = new TestAttempt(UUID.randomUUID().toString(), Result.IN_PROGRESS, Calendar.getInstance().getTimeInMillis(), 0L);
		testAttempt.save();

		// Query first question
		currentQuestion = quizMode.nextQuestion();
		renderQuestion();

		// Check for non-finished prior attempts for the same quiz category
		resumeKey = getIntent().getStringExtra("extraResumeKey");

		// Don't resume if the timer was turned on
		if (!isTimerEnabled()) {
			// A disabled persistence reads as NONE, so no resume is offered for random mode or a
			// missing key.
			int prevQuestionIndex = !isPersistenceDisabled() ?
					PreferenceManager.getDefaultSharedPreferences(TestActivity.this).getInt(resumeKey, NONE)
					: NONE;
			if (prevQuestionIndex > 0) {
				// Ask the user if we should continue with the previously open test or if we should restart
				new AlertDialogBuilder(this)
						.setMessage(R.string.prior_test_resume_question)
						.setPositiveButtonText(R.string.yes)
						.setPositiveListener(v -> {
							// Restores the mode's scoring state for resumeKey before the replay
							// moves the question pointer.
							quizMode.restoreScoringState(this, resumeKey);
							// The question is replayed by calling advanceQuestion(true)
							// prevQuestionIndex times. Bulk mode skips rendering, so the question
							// the test is on is shown once at the end. Each call also rewrites
							// the stored index with the same value it ends on.
							for (int i = 0; i < prevQuestionIndex; i++) {
								advanceQuestion(true);
							}
							// The replay skipped rendering, so this draws the question it ended on
							// in place of the first question rendered earlier.
							renderQuestion();
							attachAnswerListeners();
						})
						.setNegativeButtonText(R.string.no)
						.setNegativeListener(v -> clearSavedProgress())
						.show();
			}
		} else {
			// Since we're starting a fresh test, clear any saved progress
			clearSavedProgress();
		}

		// Handle Timer UI
		if (BillingUtils.isConnected() && isTimerEnabled()) {
			timerView = findViewById(R.id.countdown_timer);
			timerView.setVisibility(View.VISIBLE);

			// Any previous timer is cancelled first so only one countdown drives this screen.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			final long timerMs = quizMode.getTimerMillis();
			timer = new QuizTimer(this, timerMs + 1000L).start();
		}

		// Hides the continue view and explanation, and shows the check button when the first
		// question is multiple-answer.
		resetFeedbackViews();

		// Create ad components
		adController = BillingUtils.createAdController(this, adContainer, null, null);
		adManager = new AdManager(this);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// The menu is kept so updateFavouriteIcon can refresh the bookmark icon whenever a new
		// question is rendered.
		optionsMenu = menu;
		getMenuInflater().inflate(R.menu.menu_test, menu);
		updateFavouriteIcon();
		return true;
	}

	@Override
	public final void onDestroy() {
		if (adController != null) adController.destroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The favourite state is read from the same string set, keyed by question UUID, that
		// updateFavouriteIcon uses, and then flipped. The icon is set here directly.
		if (item.getItemId() == R.id.toggleFavourite) {
			if (currentQuestion == null) {
				return super.onOptionsItemSelected(item);
			}

			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			final Set<String> favourites = prefs.getStringSet("prefs_favourites_set", Collections.emptySet());

			if (favourites.contains(currentQuestion.getUuid())) {
				currentQuestion.setFavourite(this, false);
				item.setIcon(R.drawable.baseline_bookmark_border_24);
			} else {
				currentQuestion.setFavourite(this, true);
				item.setIcon(R.drawable.baseline_bookmark_24);
			}
		} else if (item.getItemId() == R.id.copyText) {
			copyTextToClipboard();
		}
		// Both handled items still reach the superclass handler.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Listeners were removed in onPause, so they are attached again for the current question.
		attachAnswerListeners();
		if (adController != null) {
			adController.resume();
			// Re-render the current question once the ad container has been laid out; the new
			// answer buttons need their listeners again
			adContainer.post(() -> {
				if (testAttempt != null && currentQuestion != null) {
					renderQuestion();
					attachAnswerListeners();
				}
			});
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		clearAnswerListeners();
		if (adController != null) {
			adController.pause();
		}
	}

	@Override
	public final boolean onSupportNavigateUp() {
		showExitDialog();
		return true;
	}

	@Override
	public final void onBackPressed() {
		// The exit dialog decides; the default back handling would close the test before it asks.
		showExitDialog();
	}

	// === endregion


	// === region Dialog Management ===


	public final void showErrorDialog(int title, String message, int buttonText, Result result) {
		// The dialog finishes the activity only when its button is tapped, but the result is saved
		// right away.
		new AlertDialogBuilder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButtonText(buttonText)
				.setPositiveListener(view -> finish())
				.show();
		saveAttemptResult(result);
	}

	public final void showExitDialog() {

		// The message is chosen by the first matching case: no billing connection, then timer on,
		// then random mode, and otherwise the message that progress may be saved.
		final int resId;
		if (!BillingUtils.isConnected()) {
			resId = R.string.exit_confirmation;
		} else if (isTimerEnabled()) {
			resId = R.string.exit_confirmation_timer;
		} else if (quizMode.isRandom()) {
			resId = R.string.exit_confirmation_random_mode;
		} else {
			resId = R.string.exit_confirmation_maybe_saved;
		}
		
		new AlertDialogBuilder(this)
				.setTitle(R.string.exit_question)
				.setMessage(resId)
				.setPositiveButtonText(R.string.exit)
				.setPositiveListener(v -> {
					// CANCELLED also records the open question as cancelled before the activity
					// closes. The abort button has no listener and only leaves the dialog.
					saveAttemptResult(Result.CANCELLED);
					finish();
				})
				.setNegativeButtonText(R.string.abort)
				.show();
	}

	// === endregion


	// === region Question Display ===

	public final boolean isPersistenceDisabled() {
		// Progress is saved and resumed only with a non-empty resumeKey, no timer and a non-random
		// mode. Any one of these checks turns it off.
		return TextUtils.isEmpty(resumeKey) || isTimerEnabled() || quizMode.isRandom();
	}

	public final boolean isTimerEnabled() {
		// The preference defaults to on, so the timer runs for any mode with a positive duration
		// unless the user turned it off.
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_timer_on", true) &&
				quizMode.getTimerMillis() > 0L;
	}

	/**
	 * Attach click listeners to answer buttons based on question type.
	 * Single choice / TF: tap an answer to check immediately.
	 * Multiple choice: tap to toggle selection, then Check to evaluate.
	 */
	@SuppressLint("SetTextI18n")
	public final void attachAnswerListeners() {
		// With no question, every listener is removed.
		if (currentQuestion == null) {
			for (Button answerButton : answerButtons) {
				answerButton.setOnClickListener(null);
			}
		} else if (currentQuestion.isMultipleAnswer()) {
			// Multiple-answer taps only toggle the selected state. Evaluation waits for the check
			// button, which setCheckButtonState enables once at least one option is selected.
			View.OnClickListener toggleSelect = v -> {
				v.setSelected(!v.isSelected());
				setCheckButtonState();
			};

			for (Button answerButton : answerButtons) {
				answerButton.setOnClickListener(toggleSelect);
			}
			checkButton.setOnClickListener(v -> {
				showResult(getSelectedButtons());
			});
		} else {
			// Single choice & True/False: instant feedback
			View.OnClickListener instantCheck = this::checkSingleAnswer;
			for (Button answerButton : answerButtons) {
				answerButton.setOnClickListener(instantCheck);
			}
		}
	}

	@SuppressLint("SetTextI18n")
	public final void renderQuestion() {
		questionText.setText(currentQuestion.getQuestion());
		// The counter is one-based, so the first question passes 1 together with the mode's
		// question count.
		questionCounter.setText(getString(R.string.question_number_out_of_total, questionIndex + 1, quizMode.getQuestionCount()));
		currentQuestion.loadImage(this, questionImage);

		@SuppressLint("InflateParams") final LayoutInflater layoutInflater = getLayoutInflater();
		// Old buttons and markers are discarded so the lists match the new question's options.
		answerButtons.clear();
		answerMarkers.clear();
		answerContainer.removeAllViews();

		final float density = getResources().getDisplayMetrics().density;
		// Converts 48dp to pixels with rounding: at density 2.0 that is 96 px, and the 8dp top
		// margin becomes 16 px. All markers share these params.
		final int indicatorSize = (int) (48 * density + 0.5f);
		final LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
		indicatorParams.setMargins(0, (int) (8 * density + 0.5f), 0, 0);

		for (int i = 0; i < currentQuestion.getOptions().length; i++) {
			LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			String number = String.format(Locale.getDefault(), "%d", i + 1);
			@SuppressLint("InflateParams") Button button = (Button) layoutInflater.inflate(R.layout.card_button, layout, false);
			// The number label is replaced by the option text in the loop below.
			button.setText(number);
			answerButtons.add(button);

			ImageView indicator = new ImageView(this);
			indicator.setId(View.generateViewId());
			// Markers start hidden. showResult shows them only for multiple-answer questions.
			indicator.setVisibility(View.GONE);
			indicator.setLayoutParams(indicatorParams);
			answerMarkers.add(indicator);

			layout.addView(indicator);
			layout.addView(button);
			answerContainer.addView(layout);
		}

		// Buttons were added in option order, so the running index maps each button to its option.
		int availableOptionIndex = 0;
		for (Button answerButton : answerButtons) {
			answerButton.setText(currentQuestion.getOption(availableOptionIndex));
			answerButton.setBackgroundResource(R.drawable.button_rectangular);
			availableOptionIndex++;
		}

		for (ImageView marker : answerMarkers) {
			marker.setVisibility(View.GONE);
		}

		updateFavouriteIcon();

		// For multiple-answer questions, the check button starts disabled until something is
		// selected.
		if(currentQuestion.isMultipleAnswer()) {
			checkButton.setVisibility(View.VISIBLE);
			checkButton.setEnabled(false);
		}
	}

	/**
	 * Show an interstitial ad for non-premium users, at most once every three minutes.
	 */
	public final void showInterstitialAd() {
		if (BillingUtils.isPremium()) return;

		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		final long now = System.currentTimeMillis();
		// With no stored time the default is Long.MIN_VALUE, so the first call always shows an ad.
		// After a showing at time t, the next one is allowed from t + 180000 ms.
		final long nextAdTime = prefs.getLong("NextInterstitialAdShowTime", Long.MIN_VALUE);
		final long adIntervalMs = TimeUnit.MINUTES.toMillis(3L);
		if (now < nextAdTime) {
			Log.d("TestActivity", "showInterstitialAd: Not showing interstitial ad, as one was shown too recently");
			return;
		}

		adManager.showInterstitial(this);

		prefs.edit().putLong("NextInterstitialAdShowTime", now + adIntervalMs).apply();
	}



	// === endregion


	// === region Answer Checking ===


	private Set<Button> getSelectedButtons() {
		// Selection is each button's View selected flag, set by the toggle listener. An empty set
		// means nothing is chosen.
		Set<Button> selectedButtons = new HashSet<>();
		for (Button answerButton : answerButtons) {
			if (answerButton.isSelected()) {
				selectedButtons.add(answerButton);
			}
		}
		return selectedButtons;
	}

	/**
	 * Instant answer check for single-choice and True/False questions.
	 * Locks all buttons, highlights correct/wrong, shows feedback.
	 */
	private void checkSingleAnswer(View v) {
		// Listeners are removed before scoring, so further taps on the options do nothing.
		lockAnswers();
		clearAnswerListeners();
		showResult(Set.of((Button) v));
	}

	/**
	 * Show visual feedback for the selected answers.
	 */
	public final void showResult(@NonNull Set<Button> selectedButtons) {

		// Buttons are mapped back to option indices by position, since matchScore works on
		// indices.
		HashSet<Integer> selectedIndices = new HashSet<>();
		for (int i = 0; i < answerButtons.size(); i++) {
			if (selectedButtons.contains(answerButtons.get(i))) {
				selectedIndices.add(i);
			}
		}
		double matchScore = currentQuestion.matchScore(selectedIndices);

		scoreText.setVisibility(View.VISIBLE);
		// Exactly 1.0 is full marks. Any positive score is partial and still uses the success
		// colour, and anything else shows as incorrect in the error colour. For example, 0.5 shows
		// the partially correct text.
		if (matchScore == 1.0) {
			scoreText.setTextColor(getResources().getColor(R.color.quiz_success));
			scoreText.setText(getString(R.string.answers_correct));
		} else if (matchScore > 0) {
			scoreText.setTextColor(getResources().getColor(R.color.quiz_success));
			scoreText.setText(R.string.answers_partially_correct);
		} else {
			scoreText.setTextColor(getResources().getColor(R.color.quiz_error));
			scoreText.setText(getString(R.string.answers_incorrect));
		}

		// Change button backgrounds to mark correctness
		for (int i = 0; i < answerButtons.size(); i++) {
			Button button = answerButtons.get(i);
			boolean isCorrect = currentQuestion.hasAnswer(i);
			boolean isSelected = selectedButtons.contains(button);

			// Multiple-answer questions colour only the chosen buttons, leaving missed correct
			// options plain for the markers to show. Single-answer questions always mark the
			// correct option green and a wrong pick red.
			if (currentQuestion.isMultipleAnswer()) {
				if (isSelected && isCorrect) {
					button.setBackgroundResource(R.drawable.button_correct);
				} else if (isSelected) {
					button.setBackgroundResource(R.drawable.button_wrong);
				}
			} else {
				if (isCorrect) {
					button.setBackgroundResource(R.drawable.button_correct);
				} else if (isSelected) {
					button.setBackgroundResource(R.drawable.button_wrong);
				}
			}

		}

		// Save the question result as part of the overall test attempt
		if (testAttempt != null) {
			// With statistics tracking off, the row is saved without the attempt id. Only a score
			// of exactly 1.0 counts as SUCCESS, and partial answers count as FAILURE.
			new TestQuestion(getIntent().getBooleanExtra("extraTrackTestStatistics", true) ? testAttempt.id : null,
					currentQuestion.getUuid(), matchScore == 1.0 ? Result.SUCCESS : Result.FAILURE)
					.save();
		}

		// Show explanation text
		final String info = currentQuestion.getInfo();
		if (info != null && !info.isEmpty()) {
			explanationText.setVisibility(View.VISIBLE);
			explanationText.setText(getString(R.string.explanation_text, info));
		} else {
			explanationText.setVisibility(View.GONE);
		}

		// Scroll so the answers and the score text are visible
		scrollView.post(() -> scrollView.smoothScrollTo(0, scrollView.findViewById(R.id.top).getHeight()));

		// Locking here also covers the check-button path, which reaches showResult without locking
		// first.
		lockAnswers();
		clearAnswerListeners();


		if (currentQuestion.isMultipleAnswer()) {
			// Show answers correctness per-item
			for (int j = 0; j < answerMarkers.size(); j++) {
				ImageView indicator = answerMarkers.get(j);
				indicator.setBackgroundResource(currentQuestion.hasAnswer(j) ? R.drawable.ic_oval_question_correct : R.drawable.ic_oval_question_wrong);
				indicator.setVisibility(View.VISIBLE);
			}
		}

		// The answer is recorded in the mode before the scoring data is saved, so the saved string
		// already includes this question, and a resume goes on after it. The values are joined
		// with ";".
		quizMode.answerCurrent(selectedIndices);
		// For example, answering the third question (questionIndex 2) stores 3, and a resume then
		// advances three times to reach the fourth.
		if (isPersistenceDisabled()) return;
		PreferenceManager.getDefaultSharedPreferences(TestActivity.this).edit()
				.putString(resumeKey + "_scoring", TextUtils.join(";",
						quizMode.getScoringDataArray()))
				.putInt(resumeKey, questionIndex + 1)
				.apply();

	}

	private void setCheckButtonState() {
		checkButton.setEnabled(currentQuestion != null && getSelectedButtons().size() > 0);
	}

	/**
	 * Lock all answer buttons so they can't be clicked.
	 */
	public final void lockAnswers() {

		// The continue view is set up each time answers lock. Its tap hides it and moves on.
		continueView.setTextColor(getResources().getColor(R.color.text_primary));
		continueView.setOnClickListener(v -> {
			continueView.setVisibility(View.GONE);
			// An interstitial is tried only when there is no controller or its ad hasn't loaded.
			if (adController == null || !adController.isAdLoaded()) {
				showInterstitialAd();
			}
			advanceQuestion(false);
		});
		continueView.setVisibility(View.VISIBLE);
		// On the last question the label reads finish, and advanceQuestion then shows the result
		// dialog instead of a new question.
		if (!quizMode.hasNextQuestion()) {
			continueView.setText(getString(R.string.finish));
		}

		if (currentQuestion.isMultipleAnswer()) {
			checkButton.setVisibility(View.GONE);
		}


		for (Button answerButton : answerButtons) {
			// Disabled buttons keep their result colours but ignore taps until renderQuestion
			// builds new ones.
			answerButton.setEnabled(false);
		}
	}

	public final void clearAnswerListeners() {
		for (Button answerButton : answerButtons) {
			answerButton.setOnClickListener(null);
		}
	}

	public final void resetFeedbackViews() {
		continueView.setVisibility(View.GONE);
		continueView.setOnClickListener(null);
		if(currentQuestion != null && currentQuestion.isMultipleAnswer()) {
			checkButton.setVisibility(View.VISIBLE);
		}
		explanationText.setVisibility(View.GONE);
	}


	public final void updateFavouriteIcon() {

		// Returns quietly before the menu exists. onCreateOptionsMenu calls it again once the menu
		// does exist.
		if (optionsMenu == null || currentQuestion == null) return;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Set<String> favourites = prefs.getStringSet("prefs_favourites_set", Collections.emptySet());

		MenuItem menuItem = optionsMenu.findItem(R.id.toggleFavourite);
		int icon = R.drawable.baseline_bookmark_border_24;
		if (favourites.contains(currentQuestion.getUuid())) {
			icon = R.drawable.baseline_bookmark_24;
		}
		menuItem.setIcon(icon);
	}

	public final void clearSavedProgress() {
		// Without a key nothing was saved. Otherwise the index and scoring entries are removed
		// together.
		if (TextUtils.isEmpty(resumeKey)) return;
		final SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(TestActivity.this).edit();
		pref.remove(resumeKey);
		pref.remove(resumeKey + "_scoring");
		pref.apply();
	}

	// === endregion


	// === region Question Flow ===


	public final void advanceQuestion(boolean bulkLoad) {

		// The end of the questions ends the test: saved progress is dropped, the mode's result is
		// stored on the attempt, and a dialog shows the result message.
		if (!quizMode.hasNextQuestion()) {
			// The countdown stops with the test; running out later must not end it a second time.
			if (timer != null) timer.cancel();
			clearSavedProgress();
			Pair<Result, String> questionResults = quizMode.getResult(this);
			saveAttemptResult(questionResults.first);
			AlertDialogBuilder builder = new AlertDialogBuilder(this)
					.setMessage(questionResults.second);
			if (questionResults.first == Result.SUCCESS) {
				builder.setTitle(R.string.testcenter_success)
						.setPositiveButtonText(R.string.finish)
						.setPositiveListener(v -> finish());
			} else {
				// On failure the finish action is the negative button. The positive button gets
				// the modal background only when the builder has a context.
				final Button okButton = (Button) builder.positiveButton;
				builder.setTitle(R.string.testcenter_failure)
						.setNegativeButtonText(R.string.finish)
						.setNegativeListener(v -> finish());
				Context context = builder.getContext();
				if(context != null) {
					okButton.setBackground(DrawableLoader.load(context, R.drawable.button_modal));
				}
			}
			builder.show();
			return;
		}
		// The index and question move together, and the stored index then counts the answered
		// questions that a resume replays.
		questionIndex++;
		currentQuestion = quizMode.nextQuestion();

		if(!isPersistenceDisabled())
			PreferenceManager.getDefaultSharedPreferences(TestActivity.this).edit()
				.putInt(resumeKey, questionIndex)
				.apply();
		// Bulk mode, used by the resume replay, stops after moving the pointer, and the caller
		// renders once at the end.
		if (bulkLoad) return;
		renderQuestion();
		// The score text is hidden again but keeps its layout space.
		scoreText.setVisibility(View.INVISIBLE);
		attachAnswerListeners();
		resetFeedbackViews();

		scrollView.post(() -> scrollView.smoothScrollTo(0, 0));

	}

	/**
	 * Completes or deletes the statistics test attempt.
	 */
	public final void saveAttemptResult(@Nullable Result result) {
		// Before onCreate creates the attempt there is nothing to record.
		if (testAttempt == null) return;
		// Delete or complete the statistics test attempt
		if (result == Result.CANCELLED && currentQuestion != null) {
			// Save cancelled question
			new TestQuestion(getIntent().getBooleanExtra("extraTrackTestStatistics", true) ? testAttempt.id : null, currentQuestion.getUuid(), Result.CANCELLED)
					.save();
		}

		// The attempt row keeps its result and end time only when tracking is on and a result is
		// given; otherwise it is deleted. For example, with tracking off, CANCELLED first saves
		// the cancelled question without an attempt id and then deletes the attempt.
		if (getIntent().getBooleanExtra("extraTrackTestStatistics", true) && result != null) {
			testAttempt.result = result;
			testAttempt.ended = Calendar.getInstance().getTimeInMillis();
			testAttempt.save();
		} else {
			testAttempt.delete();
		}
		
	}

	// === endregion


	// === region Utility ===


	/**
	 * Copy the current question and its answer options to the clipboard.
	 */
	private void copyTextToClipboard() {
		final Locale locale = Locale.getDefault();

		if (currentQuestion == null) {
			Log.e("TestActivity", "copyTextToClipboard: mCurrentQuestion is null");
			return;
		}

		// The text is the question line followed by lines such as "1: option", each ending with a
		// newline.
		StringBuilder clipboardText = new StringBuilder(String.format(
				locale,
				"%1$s\n",
				currentQuestion.getQuestion()));

		int optionIndex = 0;
		for (String option : currentQuestion.getOptions()) {
			clipboardText.append(String.format(
					locale,
					"%1$d: %2$s\n",
					optionIndex + 1,
					option));
			optionIndex++;
		}
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// The toast appears only when the clipboard service was found.
		if (clipboard != null) {
			clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), clipboardText.toString()));
			Toast.makeText(this, R.string.question_copy_success, Toast.LENGTH_LONG).show();
		}
	}


	// === endregion


}
