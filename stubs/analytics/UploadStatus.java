// Stand-in for the measurement SDK's internal upload status of a batch.
package analytics;

public class UploadStatus {
    public long rowId;
    public long signalRowId;
    public int status;
}
