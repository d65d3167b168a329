// Stand-in for the measurement SDK's internal evaluation error.
package com.google.android.gms.internal.measurement;

public class zzd extends Exception {
}
