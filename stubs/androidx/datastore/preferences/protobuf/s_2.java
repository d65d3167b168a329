// Stand-in for the preferences datastore's protobuf GeneratedMessageLite: the message type that q_2 builds.
package androidx.datastore.preferences.protobuf;

public abstract class s_2 {
}
