package unnamed;

/**
 * How an InfoPanel fits its icon: CUT clips what does not fit.
 */
public enum SplitMode {
    CUT
}
