// Stand-in for the preferences datastore's protobuf MapEntryLite: the key and value types and the default value of a map entry.
package androidx.datastore.preferences.protobuf;

public final class A_2 {
    public A_2(WireFormat.FieldType keyType, WireFormat.FieldType valueType, Object defaultValue) {
    }
}
