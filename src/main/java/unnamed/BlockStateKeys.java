/*
 * Turns a block state's string form into a canonical key by dropping waterlogged properties,
 * stripping the Block{...} wrapper and sorting the remaining properties, so equal states written
 * in different orders give the same key. normalize runs normalizeBase, splits the name from the
 * properties at '[', then splits, sorts and rejoins the properties.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Function;

public final class BlockStateKeys {

    private static final Function<String, String>           removeWaterlogged = s -> s.replace("waterlogged=true", "").replace("waterlogged=false", "");
    private static final Function<String, String>           cleanEmptyProps   = s -> s.replace("[]", "").replace(",,", ",").replace(",]", "]").replace("[,", "[");
    private static final Function<String, String>           stripBlockWrapper = s -> s.replace("Block{", "").replace("}", "");
    private static final Function<String, String>           stripClosing      = s -> s.replace("]", "");

    private static final Function<String, Pair<String, String>> splitNameProps =
            s -> {
                String[] str = s.split("\\[");
                if (str.length == 2) {
                    return new Pair<>(str[0], str[1]);
                } else {
                    return new Pair<>(str[0], "");
                }
            };
    /**
     * The functions apply in argument order. cleanEmptyProps must follow removeWaterlogged so it
     * can close the "[]", ",," or "[," gaps that the removal leaves.
     */
    private static final Function<String, String>           normalizeBase     = composeFunctions(removeWaterlogged, cleanEmptyProps, stripBlockWrapper, stripClosing);
    private static final Function<String, String[]>         splitProps        = s -> s.split(",");
    private static final Function<String[], String[]>       sortProps         = s -> {
        Arrays.sort(s, Comparator.naturalOrder());
        return s;
    };
    private static final Function<String[], String>         joinProps         = s -> {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length; i++) {
            sb.append(s[i]);
            if (i != s.length - 1) {
                sb.append(',');
            }
        }
        return sb.toString();
    };

    private BlockStateKeys() {
    }

    @NeverNull
    public static String normalize(@NeverNull String key) {
        // Example: "Block{stairs[half=top,waterlogged=true,facing=north]}" becomes
        // "stairs[half=top,facing=north" after normalizeBase, then splits into ("stairs",
        // "half=top,facing=north"), and normalize returns "stairs[facing=north,half=top]". A state
        // with no properties, such as "Block{stone}", yields "stone[]".
        Pair<String, String> pair = splitNameProps.apply(normalizeBase.apply(key));
        String properties = joinProps.apply(sortProps.apply(splitProps.apply(pair.getSecond())));
        return pair.getFirst() + '[' + properties + ']';
    }

    @SafeVarargs
    private static <T> Function<T, T> composeFunctions(Function<T, T>... functions) {
        return Arrays.stream(functions).reduce(Function.identity(), Function::andThen);
    }
}
