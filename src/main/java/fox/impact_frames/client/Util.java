/*
 * Offers static list helpers for the client code.
 */
package fox.impact_frames.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Util {
    /**
     * A list of n new items that can grow and shrink.
     */
    public static <T> List<T> populateList(Supplier<T> supplier, int n) {
        // Collects into an ArrayList rather than using Stream.toList, whose list is unmodifiable;
        // the supplier runs n times, an n of 0 gives an empty list, and a negative n throws
        // IllegalArgumentException.
        return Stream.generate(supplier).limit(n).collect(Collectors.toCollection(ArrayList::new));
    }
}
