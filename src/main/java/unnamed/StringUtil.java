/*
 * Static string helpers for blank checks, joining system properties and picking the first non-null
 * value.
 */
package unnamed;

public final class StringUtil {
	private StringUtil() {
	}

	public static boolean isNotBlank(String in) {
		return !isBlank(in);
	}

	public static boolean isBlank(String in) {
		// True for null, "" or whitespace only, such as "  ".
		return in == null || in.trim().length() == 0;
	}

	public static StringBuilder appendProperty(final StringBuilder dest, final String propertyName) {
		final String value = System.getProperty(propertyName);
		// Appends the property value only if it is not blank, adding "/" when dest already has
		// text. For example, "" then "a" gives "a", and a later "b" gives "a/b".
		if (StringUtil.isNotBlank(value)) {
			if (StringUtil.isNotBlank(dest.toString())) {
				dest.append("/");
			}
			dest.append(value);
		}
		return dest;
	}

	@SafeVarargs
	public static <T> T firstNonNull(T... args) {
		// Returns null for a null array, an empty one or one holding only nulls.
		if (args != null) {
			for (final T arg : args) {
				if (arg != null) {
					return arg;
				}
			}
		}
		return null;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
