/*
 * A documentation-only marker that the annotated element may be null.
 */
package unnamed;

import java.lang.annotation.Documented;

@Documented
public @interface Nullable {
}
