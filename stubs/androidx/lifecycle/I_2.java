// Stand-in for the lifecycle library's factory that is told of reused models.
package androidx.lifecycle;

public interface I_2 {
}
