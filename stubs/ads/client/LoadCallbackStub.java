// Stand-in for the Google Mobile Ads SDK's ad load callback binder stub that AdListenerProxy extends.
package ads.client;

public abstract class LoadCallbackStub {
    public abstract void onAdLoaded();

    public abstract void onAdResponse(AdErrorParcel result);
}
