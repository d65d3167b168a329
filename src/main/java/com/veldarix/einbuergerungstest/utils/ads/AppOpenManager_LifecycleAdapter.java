package com.veldarix.einbuergerungstest.utils.ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import admanager.AppOpenController;

/** @noinspection ALL*/
public class AppOpenManager_LifecycleAdapter {
    final AppOpenController owner;

    public AppOpenManager_LifecycleAdapter(AppOpenController owner) {
        this.owner = owner;
    }

    public void callOnStart(Lifecycle.Event event, boolean mCallFlag, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;

        // Other events, or a true mCallFlag, leave the logger untouched.
        if (!mCallFlag && Lifecycle.Event.ON_START == event) {
            if (hasLogger) {
                // Bit 1 of the "onStart" mask marks the call, so a repeated ON_START returns early.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            // Reaches the controller when onStart was not recorded before
            owner.onStart();
        }
    }


}
