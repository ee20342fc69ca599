/*
 * Single-argument function whose apply may throw any checked Exception.
 */
package unnamed;

public interface ThrowingFunction<I, R> {
    R apply(I i) throws Exception;
}
