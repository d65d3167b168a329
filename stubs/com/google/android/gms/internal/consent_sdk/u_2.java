// Stand-in for the consent SDK's internal main-thread handler (a) and executor (b).
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class u_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final Executor b = a::post;
}
