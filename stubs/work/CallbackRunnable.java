// Stand-in for the consent SDK's posted success call: tells the listener the consent info is updated.
package work;

import billing.ConsentUpdateListener;

public class CallbackRunnable implements Runnable {
    private final ConsentUpdateListener listener;

    public CallbackRunnable(ConsentUpdateListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentInfoUpdateSuccess();
    }
}
