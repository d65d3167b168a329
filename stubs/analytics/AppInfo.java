// Stand-in for the measurement SDK's internal app metadata: the package and Google app id.
package analytics;

public class AppInfo {
    public String packageName;
    public String gmpAppId;
}
