package unnamed;

/**
 * A creator preset of the scan form: a name and a link.
 */
public class CreatorInfo {
    @NotNull
    private final String name;
    @NotNull
    private final String link;

    public CreatorInfo(@NotNull String name, @NotNull String link) {
        this.name = name;
        this.link = link;
    }

    @NotNull
    public String getName() {
        return name;
    }

    @NotNull
    public String getLink() {
        return link;
    }
}
