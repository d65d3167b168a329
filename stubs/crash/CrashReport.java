// Stand-in for Crashlytics' report: the session it belongs to.
package crash;

public class CrashReport {
    public final String sessionId;

    public CrashReport(String sessionId) {
        this.sessionId = sessionId;
    }
}
