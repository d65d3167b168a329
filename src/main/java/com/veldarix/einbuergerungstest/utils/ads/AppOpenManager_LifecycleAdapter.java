package com.veldarix.einbuergerungstest.utils.ads;

import listeners.PreferenceChangeListener;

import androidx.lifecycle.Lifecycle;

import admanager.AppOpenController;

import java.util.HashMap;

/** @noinspection ALL*/
public class AppOpenManager_LifecycleAdapter {
    final AppOpenController owner;

    public AppOpenManager_LifecycleAdapter(AppOpenController owner) {
        this.owner = owner;
    }

    public void callOnStart(Lifecycle.Event event, boolean mCallFlag, PreferenceChangeListener logger) {
        boolean hasLogger = logger != null;

        // Other events, or a true mCallFlag, leave the logger untouched.
        if (!mCallFlag && Lifecycle.Event.ON_START == event) {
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
            // Reaches the controller when onStart was not recorded before
            owner.onStart();
        }
    }


}
