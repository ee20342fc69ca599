/*
 * Read side of a favorite: its project url, its project id and its JSON form.
 */
package unnamed;

public interface FavoriteItem extends JsonStorable {
    @NotNull
    String getProjectUrl();

    int getPid();
}
