// Stand-in for AndroidX's InputContentInfoCompat before API 25 (private there): the three values, with its kind.
package Z3;

import android.content.ClipDescription;
import android.net.Uri;

public class j_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public j_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
