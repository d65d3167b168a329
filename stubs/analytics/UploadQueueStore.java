// Stand-in for the measurement SDK's internal upload queue: its host and database; the stand-in runs on
// its caller's thread.
package analytics;

import android.database.sqlite.SQLiteDatabase;

public class UploadQueueStore {
    public final Object host;
    private final SQLiteDatabase database;

    public UploadQueueStore(Object host, SQLiteDatabase database) {
        this.host = host;
        this.database = database;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
        if (database == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public QueuedBatch createBatch(String appId, long rowId, byte[] batch, String uploadUri, String headers,
                                   int uploadType, int retryCount, long created, long associatedRowId,
                                   long lastUpload) {
        return new QueuedBatch(uploadUri);
    }

    public void incrementRetryCount(Long rowId) {
        database.execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowid = ?",
                new Object[]{rowId});
    }

    public void deleteBatch(Long rowId) {
        database.delete("upload_queue", "rowid = ?", new String[]{String.valueOf(rowId)});
    }
}
