// Stand-in for the measurement SDK's internal result receiver.
package com.google.android.gms.internal.measurement;

public interface K {
    void a(String result);
}
