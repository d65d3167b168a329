// Stand-in for the custom tabs callback interface.
package browser;

public interface TabsCallback {
}
