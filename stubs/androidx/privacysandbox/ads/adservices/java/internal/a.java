// Stand-in for a minified string helper: joins its three parts.
package androidx.privacysandbox.ads.adservices.java.internal;

public final class a {
    public static String k(String first, String second, String third) {
        return first + second + third;
    }
}
