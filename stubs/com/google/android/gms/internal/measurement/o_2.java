// Stand-in for the measurement SDK's internal script value: a call expression value.
package com.google.android.gms.internal.measurement;

public class o_2 implements n_2 {
}
