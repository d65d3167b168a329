// Stand-in for the measurement SDK's internal script value: the value that ends a statement list (a return or break).
package com.google.android.gms.internal.measurement;

public class f_2 implements n_2 {
}
