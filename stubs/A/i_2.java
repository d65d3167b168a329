// Stand-in for the library object that a registered HostAdapter (kind 12) serves.
package A;

public class i_2 {
}
