// Stand-in for the activity library's ActivityResult: the result code (c) and data (u).
package d;

import android.content.Intent;

public class a {
    public int c;
    public Intent u;
}
