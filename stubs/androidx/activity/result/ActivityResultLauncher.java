// Stand-in for the activity library's ActivityResultLauncher base that activityresult's launcher and key holder extend.
package androidx.activity.result;

public abstract class ActivityResultLauncher {
    public ActivityResultLauncher(int type) {
    }
}
