/*
 * Represents one curated listing read from a feed entry: its uri, title, description, order index,
 * dates, thumbnail entries and project ids. The JSON constructor checks the dates and builds
 * entries one by one, reporting bad entries together without failing the listing. The icon is
 * built lazily from a random thumbnail, or from a random project image when there are no
 * thumbnails, and is drawn on a 260 by 150 canvas with a new or updated badge. The creator count
 * and total blocks are computed once and then cached.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ProjectListing implements ProjectItem {
    /**
     * Ten days in milliseconds: 10 * 24 * 60 * 60 * 1000 = 864,000,000.
     */
    private static final int TEN_DAYS_MILLIS = 864000000;
    @NotNull
    private static final BufferedImage NEW_TAG_IMAGE;
    @NotNull
    private static final BufferedImage UPDATED_TAG_IMAGE;

    static {
        // Both badge images must be found when the class loads; if either is missing, the thrown
        // exception fails class initialization.
        Bootstrap.services.initExtraServices();
        final Optional<BufferedImage> tag_new = ImageUtils.findImage("tag_new");
        final Optional<BufferedImage> tag_updated = ImageUtils.findImage("tag_updated");
        if (!tag_new.isPresent() || !tag_updated.isPresent()) {
            throw new NullPointerException();
        }
        NEW_TAG_IMAGE = tag_new.get();
        UPDATED_TAG_IMAGE = tag_updated.get();
    }

    @NotNull
    private final String uri;
    @NotNull
    private final HashSet<NamedEntry> thumbnails;
    @NotNull
    private final HashSet<CountProvider> projects;
    @NotNull
    private final Date created;
    @NotNull
    private final Optional<Date> updated;
    @NotNull
    private final String title;
    @NotNull
    private final String description;
    private final int index;
    /**
     * Built by refreshIcon and null until the first getImageIcon call.
     */
    private ImageIcon icon;
    private int iconPid;
    /**
     * Minus one marks a value not yet computed; these are never reset, so they reflect the
     * projects at the first call.
     */
    private int cachedCreatorCount = -1;
    private int cachedTotalBlocks = -1;

    /**
     * The given sets are stored as they are, so later changes the caller makes to them show
     * through.
     */
    public ProjectListing(
            @NotNull String uri,
            @NotNull HashSet<NamedEntry> thumbnails,
            @NotNull HashSet<CountProvider> projects,
            @NotNull Date created,
            @NotNull Optional<Date> updated,
            @NotNull String title,
            @NotNull String description,
            int index
    ) {
        this.uri = uri;
        this.thumbnails = thumbnails;
        this.projects = projects;
        this.created = created;
        this.updated = updated;
        this.title = title;
        this.description = description;
        this.index = index;
    }

    public ProjectListing(@NotNull String sUri, @NotNull JSONObject br) throws StructureException {
        this.created = JsonFields.getDate(br, ListingKey.CREATED);

        // The updated date is optional, but when present it may not precede creation. Created at
        // 2000 ms and updated at 1000 ms throws StructureException; equal times pass.
        if (JsonFields.hasKey(br, ListingKey.UPDATED)) {
            final Date date = JsonFields.getDate(br, ListingKey.UPDATED);
            if (date.getTime() < this.created.getTime()) {
                final String message = "update " + date.getTime() + " before creation " + this.created.getTime();
                throw new StructureException(ErrorType.PROGRAMMING_ERROR, message);
            }
            this.updated = Optional.of(date);
        } else {
            this.updated = Optional.empty();
        }

        // The uri is the given prefix followed directly by the entry's own uri text, with no
        // separator.
        this.uri = sUri + JsonFields.getString(br, ListingKey.URI);
        this.title = JsonFields.getString(br, ListingKey.TITLE);
        this.description = JsonFields.getString(br, ListingKey.DESCRIPTION);
        this.index = JsonFields.getInt(br, ListingKey.INDEX);

        // One collector gathers StructureExceptions from both arrays, so each bad entry is skipped
        // and all errors are reported once after both loops.
        final ErrorCollector errors = new ErrorCollector("missing project");

        final JSONArray thumbnailsJson = JsonFields.getArray(br, ListingKey.THUMBNAILS);
        // The sets are presized to the array length; duplicate entries collapse under the entries'
        // equality.
        this.thumbnails = new HashSet<>(thumbnailsJson.size());
        this.addThumbnails(thumbnailsJson, errors);

        final JSONArray projectsJson = JsonFields.getArray(br, ListingKey.PROJECTS);
        this.projects = new HashSet<>(projectsJson.size());
        this.addProjects(projectsJson, errors);

        if (errors.hasErrors()) {
            ErrorReporter.report(errors);
        }
    }

    private void addThumbnails(@NotNull JSONArray thumbnailsJson, @NotNull ErrorCollector errors) {
        for (final Object o : thumbnailsJson) {
            try {
                // Each array element must be a JSONObject; only StructureException is collected.
                ListedThumbnail thumbnail = new ListedThumbnail((JSONObject) o);
                this.thumbnails.add(thumbnail);
            } catch (StructureException e) {
                errors.add(e);
            }
        }
    }

    private void addProjects(@NotNull JSONArray projectsJson, @NotNull ErrorCollector errors) {
        // Works as addThumbnails does: each element must be a JSON object, and a
        // StructureException skips only that entry.
        for (final Object o : projectsJson) {
            try {
                ListedProject project = new ListedProject((JSONObject) o);
                this.projects.add(project);
            } catch (StructureException e) {
                errors.add(e);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ProjectListing that = (ProjectListing) o;
        // Icon, icon pid and the two caches are left out, so they do not affect equality.
        return index == that.index && uri.equals(that.uri) && thumbnails.equals(that.thumbnails) && projects.equals(that.projects) && created.equals(that.created) && updated.equals(that.updated) && title.equals(that.title) && description.equals(that.description);
    }

    @Override
    public int hashCode( ) {
        return Objects.hash(uri, thumbnails, projects, created, updated, title, description, index);
    }

    @NotNull
    public ImageIcon getImageIcon(boolean force) {
        // Passing force rebuilds the icon, which picks a new random image each time.
        if (force || this.icon == null) {
            this.refreshIcon();
        }
        return this.icon;
    }

    private void refreshIcon( ) {
        final Optional<String> url;
        // Thumbnails take precedence; project images are used only when there are no thumbnails.
        // Random.nextInt(0) throws, so a listing without either has no image url.
        if (this.thumbnails.isEmpty()) {
            url = this.projects.isEmpty() ? Optional.empty() : pickProjectImage();
        } else {
            url = pickThumbnailImage();
        }

        if (url.isPresent()) {
            // A url that loads no image falls back to the empty thumbnail, as does having no url
            // at all.
            this.icon = PmcUtils.loadScreenshotThumb((url.get())).map(this::makeIcon).orElse(UiResources.EMPTY_THUMBNAIL);
        } else {
            this.icon = UiResources.EMPTY_THUMBNAIL;
        }
    }

    @NotNull
    private Optional<String> pickProjectImage( ) {
        int x = 0;
        // Draws a random position in 0 to size - 1 and walks the set to it, since a HashSet has no
        // index.
        final int target = new Random().nextInt(this.projects.size());
        for (CountProvider provider : this.projects) {
            if (x == target) {
                // This records the picked project's id; getIconPid reports it. It stays 0 until
                // the first icon is built.
                this.iconPid = provider.getCount();
                // The first element of the project's detail parts serves as the image url.
                return Optional.of(ProjectHelper.getDetailParts(provider.getCount())[0]);
            }
            x++;
        }
        return Optional.empty();
    }

    @NotNull
    private Optional<String> pickThumbnailImage( ) {
        int x = 0;
        final int target = new Random().nextInt(this.thumbnails.size());
        for (NamedEntry next : this.thumbnails) {
            if (x == target) {
                this.iconPid = next.getId();
                return Optional.of(next.getName());
            }
            x++;
        }
        return Optional.empty();
    }

    @NotNull
    private ImageIcon makeIcon(@NotNull BufferedImage image) {
        final boolean isNew = this.isNew();
        // The canvas is always 260 by 150 and the scaled image is centred, so an image scaled to
        // 260 by 100 is drawn at (0, 25).
        final BufferedImage tnale = new BufferedImage(260, 150, BufferedImage.TYPE_INT_RGB);
        final Graphics g = tnale.getGraphics();
        g.setColor(Theme.getBorderColor().darker());
        g.drawRect(0, 0, 260, 150);
        final BufferedImage toDraw = ImageUtils.scaleImage(image, 260, 150);
        g.drawImage(toDraw, (260 - toDraw.getWidth()) / 2, (150 - toDraw.getHeight()) / 2, null);
        // The new badge wins over the updated badge; either is drawn at the top left corner.
        if (isNew || isUpdated()) {
            if (isNew) {
                g.drawImage(NEW_TAG_IMAGE, 0, 0, null);
            } else {
                g.drawImage(UPDATED_TAG_IMAGE, 0, 0, null);
            }
        }
        g.dispose();
        return ImageUtils.toIcon(tnale);
    }

    public boolean isNew( ) {
        // True when creation falls strictly after the cutoff ten days ago: created 9 days ago
        // gives true, 11 days ago gives false.
        final Date tenDaysAgo = new Date(new Date().getTime() - TEN_DAYS_MILLIS);
        return tenDaysAgo.before(this.created);
    }

    private boolean isUpdated( ) {
        // An update counts only for a listing that is no longer new and whose update falls within
        // the last ten days.
        return this.updated.isPresent() && !this.isNew() && new Date(new Date().getTime() - TEN_DAYS_MILLIS).before(this.updated.get());
    }

    @Override
    public int getProjectCount( ) {
        return this.projects.size();
    }

    @Override
    public int getCreatorCount( ) {
        // Counts distinct creator ids across the projects. For example, three projects sharing
        // two values give 2.
        if (this.cachedCreatorCount == -1) {
            final HashSet<Integer> creatorIds = new HashSet<>();
            for (CountProvider p : this.projects) {
                creatorIds.add(ProjectHelper.getCreatorId(p.getCount()));
            }
            this.cachedCreatorCount = creatorIds.size();
        }
        return this.cachedCreatorCount;
    }

    @Override
    public int getTotalBlocks( ) {
        if (this.cachedTotalBlocks == -1) {
            // The array order follows HashSet iteration, so sumTotal sees the ids in unspecified
            // order. sumTotal rejects an empty array, so a listing without projects counts 0.
            final int[] pids = new int[this.projects.size()];
            int x = 0;
            for (final CountProvider project : this.projects) {
                pids[x] = project.getCount();
                x++;
            }
            this.cachedTotalBlocks = pids.length == 0 ? 0 : ProjectHelper.sumTotal(pids);
        }
        return this.cachedTotalBlocks;
    }

    @NotNull
    public Set<CountProvider> getProjects( ) {
        return this.projects;
    }

    @NotNull
    public List<Integer> getProjectIdList( ) {
        // Returns a new list on each call, in the set's iteration order.
        final List<Integer> pids = new ArrayList<>(this.projects.size());
        for (final CountProvider project : this.projects) {
            pids.add(project.getCount());
        }
        return pids;
    }

    @Override
    @NotNull
    public Date getCreated() {
        return this.created;
    }

    @Override
    @NotNull
    public Optional<Date> getUpdated() {
        return this.updated;
    }

    @Override
    @NotNull
    public String getUri() {
        return this.uri;
    }

    @Override
    @NotNull
    public String getTitle() {
        return this.title;
    }

    @Override
    @NotNull
    public String getDescription() {
        return this.description;
    }

    @Override
    public int getOrder() {
        return this.index;
    }

    @Override
    public int getIconPid() {
        return this.iconPid;
    }

    @Override
    @NotNull
    public Icon getIcon(boolean force) {
        return this.getImageIcon(force);
    }

    @Override
    @NotNull
    public Collection getListIds() {
        // The raw collection holds the Integer project ids from getProjectIdList.
        return this.getProjectIdList();
    }

}
