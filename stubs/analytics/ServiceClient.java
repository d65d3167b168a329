// Stand-in for the measurement SDK's internal service client: its host, the bound service and when it
// was last used.
package analytics;

public class ServiceClient {
    public Object host;
    public MeasurementService service;
    public long lastUsed;

    public void onServiceUsed() {
        lastUsed = System.currentTimeMillis();
    }
}
