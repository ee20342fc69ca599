/*
 * Immutable holder of the scan form's text fields and genre number, set once in the constructor
 * and read by SchematicWriter, which writes each string as a string tag and the genre as an int
 * tag.
 */
package unnamed;

/**
 * What the scan form says about a scanned structure; the schematic writer stores it in the .schematic file.
 */
public class ShapeInfo {
    @NotNull
    private final String source;
    @NotNull
    private final String creator;
    @NotNull
    private final String description;
    @NotNull
    private final String tags;
    @NotNull
    private final String link;
    /**
     * No range check here; the number goes into the Genre int tag as it is.
     */
    private final int genre;

    public ShapeInfo(@NotNull String source, @NotNull String creator, @NotNull String description, @NotNull String tags,
            @NotNull String link, int genre) {
        this.source = source;
        this.creator = creator;
        this.description = description;
        this.tags = tags;
        this.link = link;
        this.genre = genre;
    }

    @NotNull
    public String getSource() {
        return source;
    }

    @NotNull
    public String getCreator() {
        return creator;
    }

    @NotNull
    public String getDescription() {
        return description;
    }

    @NotNull
    public String getTags() {
        return tags;
    }

    @NotNull
    public String getLink() {
        return link;
    }

    public int getGenre() {
        return genre;
    }
}
