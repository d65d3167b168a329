// Stand-in for the lifecycle library's ViewModel: a() clears it.
package androidx.lifecycle;

public class L_2 {
    /**
     * Empty here; ViewModel's clear calls onCleared.
     */
    public void a() {
    }
}
