// Stand-in for the custom tabs service interface.
package tabs;

public interface TabsService {
}
