// Stand-in for the activity library's ActivityResultLauncher base that activityresult's launcher and key holder extend.
package results;

public abstract class AdResult {
    public AdResult(int type) {
    }
}
