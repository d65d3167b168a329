// Stand-in for the measurement SDK's internal user property: its name and value.
package analytics;

public class UserAttribute {
    public String name;
    public Object value;

    public Object getValue() {
        return value;
    }
}
