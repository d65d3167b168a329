// Stand-in for the lifecycle library's mutable creation extras: a copy of the given ones.
package extras;

public class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
