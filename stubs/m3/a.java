// Stand-in for Crashlytics' app settings.
package m3;

public class a {
}
