/*
 * Link sources for extension entry points; each constant carries a fixed string that getValue
 * returns for use as a LinkSource.
 */
package unnamed;

public enum ExtensionId implements LinkSource {
    EXT_MENU_PLACED("menu_placed"),
    EXT_MENU_PROJECT("menu_proj"),
    EXT_MENU_CRE("menu_cre"),
    EXT_DETAIL_VIEW_PROJECT("detail_view_proj"),
    EXT_DETAIL_VIEW_CRE("detail_view_cre"),
    EXT_PLACE_STR("place_str");

    private final String value;

    ExtensionId(@NotNull String value) {
        this.value = value;
    }

    @Override
    @NotNull
    public String getValue() {
        return value;
    }
}
