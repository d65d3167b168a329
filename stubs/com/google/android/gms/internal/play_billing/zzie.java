// Stand-in for Google Play Billing's internal failure reasons, as logged by the billing stand-in.
package com.google.android.gms.internal.play_billing;

public enum zzie {
    EXECUTE_ASYNC_TIMEOUT,
    MISSING_RESULT_FROM_EXECUTE_ASYNC,
    ERROR_IN_ACTIVITY_RESULT;

    /** The reason's number. */
    public int a() {
        return ordinal();
    }
}
