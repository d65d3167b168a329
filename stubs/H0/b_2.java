// Stand-in for webkit's WebMessageCompat as a message listener reads it: its type (a: 0 text, 1 array buffer) and text (b).
package H0;

public class b_2 {
    public int a;
    public String b;

    public b_2() {
    }

    public b_2(String text) {
        b = text;
    }
}
