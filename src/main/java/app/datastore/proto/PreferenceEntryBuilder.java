/*
 * Builder subclass that only passes the message it receives to the q_2 constructor.
 */
package app.datastore.proto;

import androidx.datastore.preferences.protobuf.q_2;
import androidx.datastore.preferences.protobuf.s_2;

public final class PreferenceEntryBuilder extends q_2 {
    public PreferenceEntryBuilder(s_2 message) {
        super(message);
    }
}
