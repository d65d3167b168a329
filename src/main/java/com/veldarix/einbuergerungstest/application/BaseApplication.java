/*
 * Runs once when the app process starts and sets up shared state in static fields. It applies the
 * stored theme, builds the Room database into appDatabase and initialises billing. It then creates
 * the purchase callback, registers every Product key with it and starts its thread. On API 26 and
 * later it also registers one notification channel. Other code reaches the context, the database
 * and the purchase callback through these static fields, so they are only set once onCreate has
 * run.
 */
package com.veldarix.einbuergerungstest.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.veldarix.einbuergerungstest.R;
import com.veldarix.einbuergerungstest.model.room.AppDatabase;
import com.veldarix.einbuergerungstest.utils.Product;

import app.premium.BillingUtils;

import channelsettings.ChannelSettings;

import notifications.ChannelFactory;

import app.billing2.PurchaseNetworkCallback;
import app.settings.PreferenceChangeListener;

import androidx.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class BaseApplication extends Application {

    /**
     * Raw WeakReference to the application context, so each read needs a cast, as done before the
     * purchase callback is built.
     */
    public static WeakReference contextRef;
    public static PurchaseNetworkCallback purchaseCallback;
    public static AppDatabase appDatabase;
    /**
     * Captured once when the class is initialised, so later changes to the default locale do not
     * alter it.
     */
    public static final Locale defaultLocale = Locale.getDefault();

    @Override
    public final void onCreate() {
        super.onCreate();
        final Context context = this.getApplicationContext();
        contextRef = new WeakReference<>(context);
        // Passes the stored selectedThemeMode value, or null when none has been saved yet.
        PreferenceChangeListener.applyThemeMode(PreferenceManager.getDefaultSharedPreferences(context).getString("selectedThemeMode", null));

        // The database name comes from the package name with dots turned into underscores, so a
        // package a.b.c gives a_b_c_database.
        String database = context.getPackageName().replace('.', '_');
        // Configure and build the Room database
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                context,
                AppDatabase.class,
                database + "_database");
        // Builder flags are set before build() builds the database; changing them after build has no
        // effect on this instance.
        builder.allowMainThreadQueries();
        builder.fallbackToDestructiveMigration(false);
        builder.fallbackToDestructiveMigrationOnDowngrade(false);
        AppDatabase instance = builder.build();

        appDatabase = instance;

        BillingUtils.init(this);

        final Context customContext = (Context) contextRef.get();
        if (customContext != null) {
            purchaseCallback = new PurchaseNetworkCallback(customContext);

            // Every Product key is added to knownKeys before the client is attached and the store
            // thread is started.
            for (Product product : Product.values()) {
                purchaseCallback.knownKeys.add(product.mProductKey);

            }
            purchaseCallback.client.attach(purchaseCallback.store);
            ((Thread) purchaseCallback.store.third).start();
        }

        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // devices stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;

        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final CharSequence name = getString(R.string.notification_channel_name);
        final String description = getString(R.string.notification_channel_description);
        final NotificationChannel channel = ChannelFactory.create(name.toString(), description);
        channel.setDescription(description);
        ChannelSettings.applyBase(channel);
        ChannelSettings.applyBehaviour(channel);
        ChannelSettings.applyAppearance(channel);
        ChannelFactory.applyDefaults(channel);
        ChannelFactory.applyOverrides(channel);
        // This pattern is set after all the helper calls, so it is the one the channel carries
        // whatever the helpers applied.
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

        manager.createNotificationChannel(channel);
    }

}
