package unnamed;

import java.lang.annotation.Documented;

/**
 * Marks a lookup whose result may be kept by the caller.
 */
@Documented
public @interface Cached {
    boolean enabled();
}
