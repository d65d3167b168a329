// Stand-in for the Google Mobile Ads SDK's ad size; j is the standard banner.
package m1;

public final class e_2 {
    public static final e_2 j = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
