package com.veldarix.einbuergerungstest.activity;

import app.ui.LocaleBaseActivity;
import app.ui.SettingsFragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.veldarix.einbuergerungstest.R;

import g0.B_2;
import g0.o_2;

/**
 * SettingsActivity contains SettingsFragment.
 */
public class SettingsActivity extends LocaleBaseActivity
{

    public boolean restart = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Z.a.O(this);
        setContentView(R.layout.activity_settings);
        // The flag is reset on every creation so a restart is never carried over from an earlier
        // instance.
        restart = false;

        v(findViewById(2131362307));
        Z.a actionBar = n();
        if (actionBar != null)
        {
            actionBar.M(true);
            actionBar.U(R.string.action_settings);
        }

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding again would duplicate it.
        if (savedInstanceState == null)
        {
            final B_2 fm = ((o_2)L_3.c).y;
            SettingsFragment fr = new SettingsFragment();

            g0.a transaction = new g0.a(fm);
            transaction.e(R.id.container_fragment, fr, null, 1);
            transaction.d(false);
        }
    }

    // Relaunches the application when a restart was requested while this screen was open.
    @Override
    public final void onDestroy()
    {
        // The relaunch intent starts a fresh task and then the process is killed. Any failure is
        // only logged, and destruction still goes on normally.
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
                        Intent restarterTaskIntent = Intent.makeRestartActivityTask(startApplicationIntent.getComponent());
                        startActivity(restarterTaskIntent);
                        this.finish();
                        // The process ends here, so super.onDestroy is not reached on this path.
                        System.exit(0);
                    }
                }
            }
            catch (final Exception e)
            {
                Log.e("Helper", "Was not able to restart application");
            }
        }

        super.onDestroy();
    }

    @Override
    public final boolean u()
    {
        onBackPressed();
        return true;
    }

}
