/*
 * Holds a single shared map-entry descriptor, built once in a static initializer, that pairs
 * string keys with message values defaulting to the PreferenceValue default instance.
 */
package app.datastore.proto;

import androidx.datastore.preferences.protobuf.A_2;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class PreferenceMapDefaults {
    // Map entry with string keys and message values.
    public static final A_2 stringMessageEntry;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        PreferenceValue defaultValue = PreferenceValue.getDefaultInstance();
        stringMessageEntry = new A_2(keyType, valueType, defaultValue);
    }
}
