// Stand-in for the measurement SDK's internal script statement.
package com.google.android.gms.internal.measurement;

public class u1_2 {
}
