// Stand-in for the ads SDK's JSON helpers: writes a map of headers.
package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonEncoding {
    public static void writeMap(JsonWriter writer, Map<String, String> map) throws IOException {
        writer.name("headers").beginArray();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            writer.beginObject().name("name").value(entry.getKey()).name("value").value(entry.getValue()).endObject();
        }
        writer.endArray();
    }
}
