// Stand-in for the ads SDK's JSON-writable object.
package encoding;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonEncodable {
    void encode(JsonWriter writer) throws IOException;
}
