// Stand-in for a library entry read from a JSON object.
package X0;

import org.json.JSONObject;

public class g_2 {
    public final JSONObject json;

    public g_2(JSONObject json) {
        this.json = json;
    }
}
