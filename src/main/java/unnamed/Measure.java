/*
 * Custom metric keys; putMeasure passes getId as the metric index. The ids are not in declaration
 * order: TIME_TOTAL uses 10.
 */
package unnamed;

public enum Measure implements SettingsKey {
    TIME_TOTAL(10),
    TIME_ONE(1),
    TIME_TWO(2),
    TIME_THREE(3),
    BLOCKS(4),
    LIGHTS(5),
    CHUNKS(6),
    RESULTS_QUANTITY(7),
    STR_RANK(8),
    START_ISM(9);

    private final int id;

    Measure(int id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public Object getUID() { return getId(); }
}
