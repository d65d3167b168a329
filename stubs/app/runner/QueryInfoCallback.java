// Stand-in for the Google Mobile Ads SDK's QueryInfoGenerationCallback.
package app.runner;

public interface QueryInfoCallback {
    void onFailure(String message);
}
