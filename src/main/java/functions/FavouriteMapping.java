package functions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Extends an option sequence by one option, put at each place in turn: applied option by option,
 * it yields every order of the options.
 */
public final class FavouriteMapping implements Function<List<String>, Stream<List<String>>> {
    public final String option;
    public final int kind;

    public FavouriteMapping(String option, int kind) {
        this.option = option;
        this.kind = kind;
    }

    @Override
    public final Stream<List<String>> apply(List<String> combination) {
        List<List<String>> extended = new ArrayList<>();
        // i runs up to size inclusive so the option can also go last: [a, b] gives [x, a, b], [a,
        // x, b] and [a, b, x].
        for (int i = 0; i <= combination.size(); i++) {
            // Each result is a new list, so the input and the earlier results stay unchanged.
            List<String> next = new ArrayList<>(combination);
            next.add(i, option);
            extended.add(next);
        }
        return extended.stream();
    }
}
