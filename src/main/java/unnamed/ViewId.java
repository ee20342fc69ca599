/*
 * Link sources naming views; each constant holds a fixed string that getValue returns, so
 * VIEW_BROWSE gives "v_brws_footer".
 */
package unnamed;

public enum ViewId implements LinkSource {
    VIEW_ILLEGAL("v_illegal"),
    VIEW_UPDATE("v_update"),
    VIEW_TUTORIALS("v_tutorials"),
    VIEW_SCAN_STR("v_scan"),
    VIEW_PLACE_STR("v_place"),
    VIEW_REPOS_STR("v_repos"),
    VIEW_REMOVE_STR("v_rem"),
    VIEW_PLACE_SHAPE("v_shape"),
    VIEW_BROWSE("v_brws_footer");

    @NotNull
    private final String value;

    ViewId(@NotNull String value) {
        this.value = value;
    }

    @Override
    @NotNull
    public String getValue() {
        return value;
    }
}
