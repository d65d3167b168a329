// Stand-in for the measurement SDK's internal argument list: m() gives the indexes, o(i) the statement.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<n_2> statements = new ArrayList<>();

    public List<Integer> m() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < statements.size(); i++) {
            indexes.add(i);
        }
        return indexes;
    }

    public n_2 o(int index) {
        return statements.get(index);
    }
}
