/*
 * Validates and normalises the tags field as a list, delegating to NameUtil's list helpers with
 * the inherited pattern and the flag set to true. The Object overrides cast their argument to
 * String, so any other type throws.
 */
package unnamed;

class TagsFormat extends NameUtil {
    final ScanStructureView owner;

    TagsFormat(ScanStructureView owner) {
        this.owner = owner;
    }

    @NotNull
    public String formatTags(@NotNull String tags) {
        return NameUtil.normalizeList(tags, pattern, true);
    }

    public boolean isValidTags(@NotNull String tags) {
        return NameUtil.isValidList(tags, pattern, true);
    }

    @Override
    @NotNull
    public String getMessage() {
        return Lang.translate("sepTags");
    }

    @Override
    public boolean isValid(@NotNull Object tags) {
        return isValidTags((String) tags);
    }

    @Override
    @NotNull
    public Object format(@NotNull Object tags) {
        return formatTags((String) tags);
    }

}
