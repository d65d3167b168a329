// Stand-in for the measurement SDK's internal queued upload batch: the server it goes to.
package analytics;

public class QueuedBatch {
    public final String destination;

    public QueuedBatch(String destination) {
        this.destination = destination;
    }
}
