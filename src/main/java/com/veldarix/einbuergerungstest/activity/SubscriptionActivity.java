/*
 * Builds the subscription offer screen and keeps it in step with the billing state. onCreate
 * chooses between a status layout (an active, renewing subscription) and the legacy offer layout.
 * In the status layout it also shows the billing frequency, the current term's end date and a
 * terms link. It then binds three offer cards, fills each from its SubscriptionPeriod's product
 * pricing, and highlights selectedPeriod. Click listeners exist only between onResume and onPause.
 * The activity registers itself as a KeysCallback and finishes once a purchased
 * premium-subscription key is reported.
 */
package com.veldarix.einbuergerungstest.activity;

import app.ui.LocaleBaseActivity;
import app.ui.SubscriptionClickListener;

import offers.OfferDetails;
import offers.OfferTag;
import offers.PricingContainer;
import offers.PricingPhase;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.datastore.proto.ActivityHelper;
import app.billing2.KeysCallback;
import app.billing2.ProductKey;

import com.android.billingclient.api.Purchase;
import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.utils.Product;
import com.veldarix.einbuergerungstest.utils.ProductCategory;

import app.premium.BillingUtils;

import spans.LinkSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class SubscriptionActivity extends LocaleBaseActivity
		implements KeysCallback {
	public ImageView headerImage;
	public TextView termsText;

	public CardView shortCard;
	public TextView shortDuration, shortCount, shortName, shortPrice;

	public CardView midCard;
	public TextView midDuration, midCount, midName, midPrice;

	public CardView longCard;
	public TextView longDuration, longCount, longName, longPrice;

	public Button subscribeButton;
	/**
	 * Starts as MID and is overwritten by every highlightPeriod call, including one with NONE.
	 */
	public SubscriptionPeriod selectedPeriod = SubscriptionPeriod.MID;

	/**
	 * Links each card to its product key. NONE has no product, so its title and price fall back to
	 * the "na" string.
	 */
	public enum SubscriptionPeriod {
		SHORT, MID, LONG, NONE;

		/**
		 * Prefers the offer tag text. Otherwise it uses the formatted price of the first phase
		 * found across the pricing containers, falling back to "na".
		 */
		public final String getTitle(final SubscriptionActivity origin) {
			final ProductKey state = getProductState();
			final OfferDetails details = state == null ? null : state.details;
			if (details == null) return origin.getString(R.string.na);
			final OfferTag tag = details.getOfferTag();
			if (tag != null) return tag.text;
			if (details.pricingContainers != null) {
				for (PricingContainer c : details.pricingContainers) {
					// Returns on the first phase it reaches, so containers with empty phase lists
					// are simply passed over.
					for (PricingPhase phase : c.pricingPhaseList.phases) {
						return phase.formattedPrice;
					}
				}
			}
			return origin.getString(R.string.na);
		}

		/**
		 * Shows the price per week. Example: P3M at 29.99 gives 3 × 4.285714 = 12.857142 weeks, so
		 * about 2.33 per week. A P1Y period matches neither suffix and yields 0.0.
		 */
		public final String getPriceText(final SubscriptionActivity origin) {
			final ProductKey state = getProductState();
			if ((state == null ? null : state.details) == null) return origin.getString(R.string.na);
			final PricingPhase phase = Product.getPricingPhase(getProductState().details);
			if (phase == null) return origin.getString(R.string.na);
			final Currency currency = Currency.getInstance(phase.currencyCode);
			// Converts micros to currency units, so 4990000 becomes 4.99.
			final double amount = (double) phase.priceAmountMicros / 1E6, months, price;
			final String symbol, period = phase.billingPeriod;
			final long periodicity;
			switch (period) {
				case "P1M":
				case "P1W":
					periodicity = 1;
					break;
				case "P3M":
					periodicity = 3;
					break;
				case "P6M":
					periodicity = 6;
					break;
				default:
					periodicity = 0;
			}
			// price per week; a month counts as 4.285714 weeks
			if (period.endsWith("W")) price = amount / periodicity;
			else if (period.endsWith("M")) {
				// Despite its name, months holds a number of weeks. P6M gives 25.714284.
				months = periodicity * 4.285714;
				price = amount / months;
			} else price = 0.0;
			symbol = currency.getSymbol();
			return origin.getString(R.string.price, symbol, price);
		}

		public final ProductKey getProductState() {
			switch (this) {
				case SHORT: return Product.PREMIUM_SUB_SHORT.mProductKey;
				case MID: return Product.PREMIUM_SUB_MID.mProductKey;
				case LONG: return Product.PREMIUM_SUB_LONG.mProductKey;
				case NONE: default: return null;
			}
		}
	}

	/**
	 * Finishes only for a purchased key that is the same instance as a PREMIUM_SUB product's key,
	 * since keys are compared by reference.
	 */
	@Override
	public final void onKeysLoaded(final ArrayList<ProductKey> list) {
		// Skips the scan when the callback arrives after the activity has already started
		// finishing.
		if (isFinishing()) return;
		for (final ProductKey key : list) {
			if (!key.isPurchased()) continue;
			for (final Product product : Product.values()) {
				if (product.mProductCategory == ProductCategory.PREMIUM_SUB && product.mProductKey == key) {
					finish();
					return;
				}
			}
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.enableEdgeToEdge(this);
		// The status layout is chosen only if a subscription exists and no purchase is
		// acknowledged but non-renewing. A missing "acknowledged" counts as true and a missing
		// "autoRenewing" as false, so a purchase without both fields forces the legacy layout.
		boolean showStatus = BillingUtils.hasSubscription();
		if (showStatus) {
			final ArrayList<Product> purchases = Product.getProducts(false);
			for (final Product p : purchases) {
				final Purchase data = p.mProductKey.purchase;
				if (data == null)
					continue;
				final JSONObject json = data.parsedJson;
				// an acknowledged purchase that no longer renews gets the offer layout
				if (json.optBoolean("acknowledged", true)
						&& !json.optBoolean("autoRenewing")) {
					showStatus = false;
					break;
				}
			}
		}
		if (showStatus) {
			setContentView(R.layout.activity_subscription);
			final TextView textView = findViewById(R.id.subscription_status_text);
			final ArrayList<Product> psProducts = Product.getProducts(true);
			String date = null;
			// The label lets the switch's default case move on to the next product. A bare
			// continue inside the switch would restart the while loop without advancing the date
			// and never end.
			products:
			for (final Product psProduct : psProducts) {
				final ProductKey psKey = psProduct.mProductKey;

				final PricingPhase mFirstPhase;
				final Purchase psPurchase = psKey.purchase;
				// Products with no purchase, no details or no pricing phase are skipped before any
				// date work.
				if (psPurchase == null || psKey.details == null) mFirstPhase = null;
				else mFirstPhase = Product.getPricingPhase(psKey.details);
				if (mFirstPhase == null) continue;

				final Date purchaseTime = new Date(psPurchase.parsedJson.optLong("purchaseTime"));
				final Calendar currentTermEnd = Calendar.getInstance();
				currentTermEnd.setTime(purchaseTime);
				final Date currentDate = new Date();
				// Steps forward from the purchase time one billing period at a time until the end
				// is no longer in the past. Example: bought on the 10th, monthly, now the 15th two
				// months later, so three steps end on the 10th of next month.
				while (currentTermEnd.getTime().before(currentDate)) {
					switch (mFirstPhase.billingPeriod) {
						case "P1W":
							// One week is added as 168 hours.
							currentTermEnd.add(Calendar.HOUR, 168);
							break;
						case "P1M":
							currentTermEnd.add(Calendar.MONTH, 1);
							break;
						case "P3M":
							currentTermEnd.add(Calendar.MONTH, 3);
							break;
						case "P6M":
							currentTermEnd.add(Calendar.MONTH, 6);
							break;
						case "P1Y":
							currentTermEnd.add(Calendar.YEAR, 1);
							break;
						default:
							continue products;
					}
				}

				final java.text.DateFormat dateFormat = android.text.format.DateFormat.getMediumDateFormat(this);
				final java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(this);
				// If formatting throws, date stays null and becomes "na" below. The loop still
				// stops at the break, so later products are not tried.
				try {
					date = dateFormat.format(currentTermEnd.getTime()) + " " + timeFormat.format(currentTermEnd.getTime());
				} catch (RuntimeException e) {
					Log.e("Helper", "getFormattedCalendarDate: Failed to format date. ", e);
				}
				// Only the first product with a usable pricing phase determines the shown end
				// date.
				break;
			}
			if (date == null) date = getString(R.string.na);
			String frequency = null;
			// only the first product is looked at
			for (Product psProduct : Product.getProducts(true)) {
				final OfferDetails details = psProduct.mProductKey.details;
				if (details == null) break;
				final PricingPhase mFirstPhase = Product.getPricingPhase(details);
				if (mFirstPhase == null) break;
				// An unlisted period leaves frequency null, which is shown as "na".
				switch (mFirstPhase.billingPeriod) {
					case "P1W":
						frequency = getResources().getQuantityString(R.plurals.subscription_period_weekly,
								1, 1);
						break;
					case "P1M":
						frequency = getResources().getQuantityString(R.plurals.subscription_period_monthly,
								1, 1);
						break;
					case "P3M":
						frequency = getResources().getQuantityString(R.plurals.subscription_period_monthly,
								3, 3);
						break;
					case "P6M":
						frequency = getResources().getQuantityString(R.plurals.subscription_period_monthly,
								6, 6);
						break;
					case "P1Y":
						frequency = getResources().getQuantityString(R.plurals.subscription_period_yearly,
								1, 1);
						break;
				}
				break;
			}
			if (frequency == null) frequency = getString(R.string.na);
			textView.setText(getString(R.string.subscription_status, frequency, date));
			termsText = findViewById(R.id.terms_of_service_text);
			final String tos = getString(R.string.terms_of_service);
			final String text = getString(R.string.terms_of_service_brief, tos);
			// Maps each link text to its listener. LinkSpan receives the map and its own key.
			final HashMap<String, View.OnClickListener> map = new HashMap<>();
			map.put(tos, new SubscriptionClickListener(this, 5));
			final SpannableStringBuilder styledText = new SpannableStringBuilder(text);
			for (String txt: map.keySet()) {
				final LinkSpan span = new LinkSpan(map, txt, this);
				// The span covers the first occurrence of the link text in the formatted sentence.
				final int start = text.indexOf(txt);
				styledText.setSpan(span, start, start + txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			termsText.setText(styledText);
			// Without this movement method the spans would render but not receive taps.
			termsText.setMovementMethod(LinkMovementMethod.getInstance());
		} else setContentView(R.layout.activity_subscription_legacy);
		// These views are bound after either layout is set, so both layouts must provide these ids
		// and the card child ids.
		headerImage = findViewById(R.id.header_image);
		shortCard = findViewById(R.id.card_short);
		midCard = findViewById(R.id.card_mid);
		longCard = findViewById(R.id.card_long);
		subscribeButton = findViewById(R.id.subscribe_button);
		shortDuration = shortCard.findViewById(R.id.text_duration);
		shortCount = shortCard.findViewById(R.id.text_duration_num);
		shortName = shortCard.findViewById(R.id.text_name);
		shortPrice = shortCard.findViewById(R.id.text_price);
		midDuration = midCard.findViewById(R.id.text_duration);
		midCount = midCard.findViewById(R.id.text_duration_num);
		midName = midCard.findViewById(R.id.text_name);
		midPrice = midCard.findViewById(R.id.text_price);
		longDuration = longCard.findViewById(R.id.text_duration);
		longCount = longCard.findViewById(R.id.text_duration_num);
		longName = longCard.findViewById(R.id.text_name);
		longPrice = longCard.findViewById(R.id.text_price);
		// Cards are filled before highlighting. A card whose product has no pricing phase keeps
		// the layout's default text.
		setCardData(SubscriptionPeriod.SHORT);
		setCardData(SubscriptionPeriod.MID);
		setCardData(SubscriptionPeriod.LONG);
		highlightPeriod(selectedPeriod);
		BaseApplication.purchaseCallback.store.addListener(this);

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Clearing the listeners means taps while paused do nothing. onResume installs fresh ones.
		headerImage.setOnClickListener(null);
		shortCard.setOnClickListener(null);
		midCard.setOnClickListener(null);
		longCard.setOnClickListener(null);
		subscribeButton.setOnClickListener(null);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Each view gets a SubscriptionClickListener with its own code from 0 to 4. Code 5 is used
		// by the terms link.
		headerImage.setOnClickListener(new SubscriptionClickListener(this, 0));
		subscribeButton.setOnClickListener(new SubscriptionClickListener(this, 1));
		shortCard.setOnClickListener(new SubscriptionClickListener(this, 2));
		midCard.setOnClickListener(new SubscriptionClickListener(this, 3));
		longCard.setOnClickListener(new SubscriptionClickListener(this, 4));
	}

	@Override
	public final boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * A null period is ignored. NONE is stored but styles the long card as selected through the
	 * default branch.
	 */
	public final void highlightPeriod(final SubscriptionPeriod period) {
		if (period == null) return;
		selectedPeriod = period;
		switch (period) {
			case SHORT:
				ActivityHelper.styleSelectedCard(this, shortCard, shortDuration, shortCount, shortName, shortPrice);
				ActivityHelper.styleUnselectedCard(this, midCard, midDuration, midCount, midName, midPrice);
				ActivityHelper.styleUnselectedCard(this, longCard, longDuration, longCount, longName, longPrice);
				break;
			case MID:
				ActivityHelper.styleUnselectedCard(this, shortCard, shortDuration, shortCount, shortName, shortPrice);
				ActivityHelper.styleSelectedCard(this, midCard, midDuration, midCount, midName, midPrice);
				ActivityHelper.styleUnselectedCard(this, longCard, longDuration, longCount, longName, longPrice);
				break;
			default:
				ActivityHelper.styleUnselectedCard(this, shortCard, shortDuration, shortCount, shortName, shortPrice);
				ActivityHelper.styleUnselectedCard(this, midCard, midDuration, midCount, midName, midPrice);
				ActivityHelper.styleSelectedCard(this, longCard, longDuration, longCount, longName, longPrice);
		}
	}

	/**
	 * Returns early when no pricing phase is available, which always happens for NONE because it
	 * has no product key.
	 */
	public final void setCardData(final SubscriptionPeriod period) {
		final Locale locale = Locale.getDefault();
		final ProductKey key = period.getProductState();
		final OfferDetails details = key == null ? null : key.details;
		final PricingPhase phase = details == null ? null : Product.getPricingPhase(details);
		if (phase == null) {
			Log.e("SubscriptionActivity", "setSubsCardData: Failed to retrieve pricing phase");
			return;
		}
		final String billingPeriod = phase.billingPeriod;
		// Only periods ending in "M" use the month plural. Weekly and any other period, such as
		// P1Y, use the week plural.
		final int subsFormat = billingPeriod.endsWith("M") ? R.plurals.duration_month : R.plurals.duration_week;
		final int multiplier;
		switch (billingPeriod) {
			case "P1M":
			case "P1W":
				multiplier = 1;
				break;
			case "P3M":
				multiplier = 3;
				break;
			case "P6M":
				multiplier = 6;
				break;
			default:
				multiplier = 0;
		}
		// Unlisted periods get multiplier 0, so the raw period string (e.g. "P1Y") is shown with
		// count "0". For P3M the month plural is looked up with quantity 3 and the count reads
		// "3".
		final String formattedPeriod = multiplier <= 0 ? billingPeriod : getResources().getQuantityString(subsFormat, multiplier);
		final String formattedPeriodMultiplier = String.format(locale, "%d", multiplier);
		switch (period) {
			case SHORT:
				shortDuration.setText(formattedPeriod);
				shortCount.setText(formattedPeriodMultiplier);
				shortName.setText(period.getTitle(this));
				shortPrice.setText(period.getPriceText(this));
				break;
			case MID:
				midDuration.setText(formattedPeriod);
				midCount.setText(formattedPeriodMultiplier);
				midName.setText(period.getTitle(this));
				midPrice.setText(period.getPriceText(this));
				break;

			// The default branch falls into LONG, though NONE never reaches here because of the
			// early return.
			default:
			case LONG:
				longDuration.setText(formattedPeriod);
				longCount.setText(formattedPeriodMultiplier);
				longName.setText(period.getTitle(this));
				longPrice.setText(period.getPriceText(this));
		}
	}

}
