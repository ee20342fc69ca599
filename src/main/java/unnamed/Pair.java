/*
 * Holds two values in final fields, either of which may be null; serializing a pair works only if
 * both values are serializable.
 */
package unnamed;

import java.io.Serializable;

/**
 * A pair of values.
 */
public class Pair<A, B> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
