// Stand-in for the consent SDK's internal storage action handler.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface w_2 {
    Executor a();

    boolean b(String action, JSONObject arg);
}
