package com.veldarix.einbuergerungstest.utils.ads;

import listeners.PreferenceChangeListener;

import androidx.lifecycle.Lifecycle$Event;

import admanager.AppOpenController;

import java.util.HashMap;

/** @noinspection ALL*/
public class AppOpenManager_LifecycleAdapter {
    public AppOpenManager_LifecycleAdapter(AppOpenController owner) {
    }

    public static void callOnStart(Lifecycle$Event event, boolean mCallFlag, PreferenceChangeListener logger) {
        boolean hasLogger = logger != null;

        // Other events, or a true mCallFlag, leave the logger untouched.
        if (!mCallFlag && Lifecycle$Event.ON_START == event) {
            if (hasLogger) {
                // Bit 1 of the "onStart" mask marks the call. It is written back before the check,
                // so a repeated ON_START returns early.
                HashMap calledMethods = (HashMap) logger.calledMethods;
                Integer previousMask = (Integer) calledMethods.get("onStart");
                int mask = previousMask != null ? previousMask : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // Throws a NullPointerException when onStart was not recorded before
            throw null;
        }
    }


}
