/*
 * Dispatches clicks on SubscriptionActivity by clickId. 0 goes back, 1 starts a purchase for the
 * selected period, and 2 to 4 highlight the short, mid or long period. 5 opens a
 * manage-subscription dialog, and any other id opens store pages and then closes the activity. The
 * dialog's open-store button reuses this class with clickId 6, which falls into the default
 * branch.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.activity.SubscriptionActivity;
import com.veldarix.einbuergerungstest.application.BaseApplication;
import com.veldarix.einbuergerungstest.utils.Product;

import app.purchase.BillingManager;

import app.dialog.DialogButtonClickListener;

import app.billing2.ProductKey;

import dialog.AlertDialogBuilder;

import java.util.ArrayList;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int clickId;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The three periods are fetched up front because the purchase branch passes all three of
        // their product keys and branches 2 to 4 highlight them.
        SubscriptionActivity.SubscriptionPeriod short_ = SubscriptionActivity.SubscriptionPeriod.SHORT;
        SubscriptionActivity.SubscriptionPeriod mid_ = SubscriptionActivity.SubscriptionPeriod.MID;
        SubscriptionActivity.SubscriptionPeriod long_ = SubscriptionActivity.SubscriptionPeriod.LONG;
        switch(clickId){
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // A period must be selected before buying; without one, the click is only logged
                // and nothing is bought.
                if (activity.selectedPeriod == null) {
                    Log.e("SubscriptionActivity", "subscribe: mChosenPeriod is null");
                    return;
                }
                ProductKey productKeyLocal = activity.selectedPeriod.getProductState();
                if (productKeyLocal == null) {
                    Log.e("SubscriptionActivity", "subscribe: Can't subscribe to null skuKey");
                    return;
                }
                // The chosen key is passed along with the keys of all three periods and the legacy
                // six-month product key, all handled through BaseApplication's purchase callback.
                BillingManager.subscribe(BaseApplication.purchaseCallback, activity, productKeyLocal, short_.getProductState(), mid_.getProductState(), long_.getProductState(), Product.PREMIUM_SUB_6_MONTH_LEGACY.mProductKey);
                break;
            case 2:
                activity.highlightPeriod(short_);
                break;
            case 3:
                activity.highlightPeriod(mid_);
                break;
            case 4:
                activity.highlightPeriod(long_);
                break;
            case 5:
                final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(R.string.manage_subscription_title);
                builder.setMessage(R.string.manage_subscription_message);
                builder.setNegativeButtonText(R.string.open_store);
                SubscriptionClickListener manageListener = new SubscriptionClickListener(activity, 6);
                // The nested listener is attached to the negative button, which is labelled
                // open_store, so pressing it runs the default branch of this same class.
                builder.negativeButton.setOnClickListener(new DialogButtonClickListener(builder, 1, manageListener));
                builder.setPositiveButtonText(R.string.close);
                builder.show();
                break;
            default:
                // Each product from getProducts(true) gets its own store URL, built from the
                // resource with its product id and this app's package name, and opened as an
                // ACTION_VIEW intent. The activity finishes after the loop even when the list is
                // empty.
                ArrayList products = Product.getProducts(true);
                int size = products.size();
                for(int i = 0; i < size; ++i) {
                    Product product = (Product)products.get(i);
                    String url = activity.getString(R.string.store_subscription_url, product.mProductKey.productId, activity.getPackageName());
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                activity.finish();
                break;
        }
    }
}
