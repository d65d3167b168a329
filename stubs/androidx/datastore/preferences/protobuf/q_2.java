// Stand-in for the preferences datastore's protobuf GeneratedMessageLite.Builder that the app.datastore.proto builders extend.
package androidx.datastore.preferences.protobuf;

public class q_2 {
    public q_2(s_2 message) {
    }
}
