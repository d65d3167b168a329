// Stand-in for the consent SDK's internal pair of results.
package holder;

import android.util.Pair;

public class ResultPair extends Pair<Object, Object> {
    public ResultPair(Object first, Object second) {
        super(first, second);
    }
}
