// Stand-in for the activity library's ActivityResultCallback (activity 1.1.0 on the classpath has none): it hears the result.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
