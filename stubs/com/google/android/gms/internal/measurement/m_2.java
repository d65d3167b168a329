// Stand-in for the measurement SDK's internal script value: a command expression value.
package com.google.android.gms.internal.measurement;

public class m_2 implements n_2 {
}
