// Stand-in for the activity library's ActivityResultCallback.
package activityresult;

public interface ResultCallback {
    void onResult(Object result);
}
