/*
 * Hosts the settings screen: onCreate sets up the toolbar and adds a SettingsFragment, and
 * onDestroy can relaunch the whole app. The public restart flag is reset to false on every
 * creation. If it is true by the time the activity is destroyed, the app's launch intent is
 * restarted as a fresh task and the process is ended.
 */
package com.veldarix.einbuergerungstest.activity;

import app.ui.LocaleBaseActivity;
import app.ui.SettingsFragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.veldarix.einbuergerungstest.R;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.datastore.proto.ActivityHelper;

/**
 * SettingsActivity contains SettingsFragment.
 */
public class SettingsActivity extends LocaleBaseActivity
{

    /**
     * Set outside this class; only onDestroy reads it.
     */
    public boolean restart = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityHelper.enableEdgeToEdge(this);
        setContentView(R.layout.activity_settings);
        restart = false;

        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.action_settings);
        }

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null)
        {
            final FragmentManager fm = getSupportFragmentManager();
            SettingsFragment fr = new SettingsFragment();

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.container_fragment, fr);
            transaction.commit();
        }
    }

    // Relaunches the application when a restart was requested while this screen was open.
    @Override
    public final void onDestroy()
    {
        if (restart)
        {
            try
            {
                PackageManager pm = this.getPackageManager();
                if (pm == null)
                {
                    Log.e("Helper", "Was not able to restart application, PM null");
                }
                else
                {
                    Intent startApplicationIntent = pm.getLaunchIntentForPackage(this.getPackageName());
                    if (startApplicationIntent == null)
                    {
                        Log.e("Helper", "Was not able to restart application, startApplicationIntent null");
                    }
                    else
                    {
                        // makeRestartActivityTask relaunches the app's main component in a new,
                        // cleared task.
                        Intent restarterTaskIntent = Intent.makeRestartActivityTask(startApplicationIntent.getComponent());
                        startActivity(restarterTaskIntent);
                        this.finish();
                        // Ends the process right away, so the relaunched task starts in a new
                        // process and super.onDestroy below is never reached on this path.
                        System.exit(0);
                    }
                }
            }
            catch (final Exception e)
            {
                Log.e("Helper", "Was not able to restart application");
            }
        }

        // Reached when no restart was requested or the restart failed; those failures are only
        // logged under the "Helper" tag.
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp()
    {
        // The toolbar's up arrow acts like the back button, and returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

}
