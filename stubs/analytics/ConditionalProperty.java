// Stand-in for the measurement SDK's internal conditional user property: the property it sets.
package analytics;

public class ConditionalProperty {
    public UserAttribute attribute;
}
