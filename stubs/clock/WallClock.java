// Stand-in for Play services' DefaultClock; its callers read System.currentTimeMillis() themselves.
package clock;

public class WallClock {
}
