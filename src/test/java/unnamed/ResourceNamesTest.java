/*
 * Reads the program's main sources as one text and pulls out every image name and language key
 * with regular expressions over the calls and arrays that name them. Each name is checked against
 * ImageUtils and lang.properties. groups returns capture group 1 of every match, and arrayItems
 * returns the quoted strings inside captured array bodies. Missing names are gathered in a TreeSet
 * so a failure lists them all, sorted.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * Scans the program's sources for the image names and language keys they name.
 */
class ResourceNamesTest {
    /**
     * A bare key is accepted when any of these prefixes plus the key is in lang.properties.
     */
    private static final String[] WIDGET_PREFIXES = {"te.", "ti.", "bu.", "me."};

    private static String sources() throws IOException {
        StringBuilder all = new StringBuilder();
        // Lists only the files directly in that package directory, relative to the working
        // directory; sorting keeps the concatenation the same on every run.
        try (Stream<Path> files = Files.list(Paths.get("src/main/java/unnamed"))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                all.append(Files.readString(file)).append('\n');
            }
        }
        return all.toString();
    }

    private static List<String> groups(String text, String regex) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) {
            found.add(m.group(1));
        }
        return found;
    }

    /**
     * The string literals of every array initializer the regex's group 1 captures.
     */
    private static List<String> arrayItems(String text, String regex) {
        List<String> items = new ArrayList<>();
        for (String array : groups(text, regex)) {
            items.addAll(groups(array, "\"([^\"]*)\""));
        }
        return items;
    }

    @Test
    void everyImageTheCodeNamesLoads() throws IOException {
        String code = sources();
        // Matches literal names only; a name built at run time is not seen.
        List<String> names = groups(code, "ImageUtils\\.(?:loadIcon|loadImage|findImage)\\(\"([^\"]+)\"\\)");
        names.addAll(groups(code, "withIcon\\(\"([^\"]+)\"\\)"));
        for (String icon : arrayItems(code, "CRAFT_ICONS = \\{([^}]*)\\}")) {
            // Craft icons are named without their folder, so crafting/ is prepended.
            names.add("crafting/" + icon);
        }
        TreeSet<String> missing = new TreeSet<>();
        for (String name : names) {
            if (ImageUtils.loadImage(name).isEmpty()) {
                missing.add(name);
            }
        }
        // A lower bound, so a regex that stops matching after a code change does not let the test
        // pass with nothing checked.
        assertTrue(names.size() > 40);
        assertEquals(new TreeSet<>(), missing);
    }

    @Test
    void everyLanguageKeyTheCodeNamesHasAText() throws IOException {
        Properties texts = new Properties();
        texts.load(new InputStreamReader(Lang.class.getResourceAsStream("/lang.properties"), StandardCharsets.UTF_8));
        String code = sources();
        TreeSet<String> missing = new TreeSet<>();

        // The key must end in a character other than a dot, so calls passing only a prefix such as
        // te. are skipped. The closing quote must be followed by a comma or a parenthesis.
        List<String> keys = groups(code, "Lang\\.(?:get|translate|format)\\(\"([^\"]*[^.\"])\"\\s*[,)]");
        keys.addAll(arrayItems(code, "translateAll\\(new String\\[\\]\\s*\\{([^}]*)\\}"));
        keys.addAll(arrayItems(code, "withItems\\(([^)]*)\\)"));
        // A translate call with a prefix and an array yields the prefix plus each item.
        Matcher prefixed = Pattern.compile("Lang\\.translate\\(\"([^\"]*)\", new String\\[\\]\\s*\\{([^}]*)\\}").matcher(code);
        while (prefixed.find()) {
            for (String key : groups(prefixed.group(2), "\"([^\"]*)\"")) {
                keys.add(prefixed.group(1) + key);
            }
        }
        keys.addAll(List.of(Constants.SORT_LABELS));
        keys.addAll(List.of(Constants.LABEL_KEYS));
        // These calls pass keys without their prefix, which is added here: f., f.tt. and bu.
        keys.addAll(groups(code, "setHint\\(\"([^\"]+)\"\\)").stream().map(k -> "f." + k).toList());
        keys.addAll(groups(code, "setTooltipKey\\(\"([^\"]+)\"\\)").stream().map(k -> "f.tt." + k).toList());
        keys.addAll(groups(code, "withText\\(\"([^\"]+)\", new ButtonStyle").stream().map(k -> "bu." + k).toList());
        // Each tutorial needs both a text key and a URL key.
        for (String tutorial : arrayItems(code, "TUTORIAL_KEYS = \\{([^}]*)\\}")) {
            keys.addAll(List.of("tut." + tutorial, "tutURL." + tutorial));
        }
        for (String key : keys) {
            if (!texts.containsKey(key)) {
                missing.add(key);
            }
        }

        // A bare key takes the prefix of its widget.
        List<String> bare = groups(code, "\\.(?:setKey|setTextKey|withKey|withName|withTextKey|withProperty|setFormatted"
                + "|withTitleKey|setTitle|setTitleKey)\\(\"([^\"]+)\"");
        // TUTORIAL_KEYS and CRAFT_ICONS are also checked here as bare keys, on top of their
        // prefixed checks above.
        bare.addAll(arrayItems(code, "(?:tabKeys|TAB_IDS|SHAPE_CODES|TUTORIAL_KEYS|CRAFT_ICONS) = (?:new String\\[\\] )?\\{([^}]*)\\}"));
        for (String key : bare) {
            // A key passes if any one widget prefix makes it known.
            if (Stream.of(WIDGET_PREFIXES).noneMatch(prefix -> texts.containsKey(prefix + key))) {
                missing.add(key);
            }
        }
        assertTrue(keys.size() + bare.size() > 250);
        assertEquals(new TreeSet<>(), missing);
    }
}
