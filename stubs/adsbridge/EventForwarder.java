// Stand-in for the Google Mobile Ads SDK's internal app event forwarder: the listener it forwards to.
package adsbridge;

public class EventForwarder {
    public Object listener;
}
