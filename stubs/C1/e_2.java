// Stand-in for the consent SDK's internal source of the form loader.
package C1;

public class e_2 {
}
