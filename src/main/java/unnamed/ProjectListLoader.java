/*
 * Loads the project list feed on a background thread from a cached JSON file and a remote copy,
 * keeping whichever has the later updated date. The cached file is parsed and applied on its own
 * thread while the remote copy is fetched. A newer remote copy is applied and written over the
 * cache. Without a cache, the remote copy is required, or a failure status is shown. applyList is
 * synchronized and only replaces currentList with a later feed, so both paths may finish in any
 * order.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Date;
import java.util.Optional;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class ProjectListLoader implements FeedProvider {
    private File listFile;
    private URL listUrl;
    private UpdateFeed currentList;

    public ProjectListLoader() {
    }

    public ProjectListLoader(@NotNull File listFile, @NotNull URL listUrl) {
        this.listFile = listFile;
        this.listUrl = listUrl;
    }

    @Override
    public void initialize( ) {
        // The defaults are filled in on the worker thread, so listFile and listUrl can still be
        // null right after this returns.
        final Thread t = new Thread(() -> {
            if (this.listFile == null) {
                this.listFile = new File(Theme.getDataDir(), "project_lists.json");
            }
            if (this.listUrl == null) {
                try {
                    this.listUrl = new URL("https://catalog.example/project_lists.json");
                } catch (MalformedURLException e) {
                    Services2.getLogger().log(e);
                }
            }
            this.loadLists();
        });
        t.start();
    }

    private void loadLists( ) {
        if (this.listFile.exists()) {
            final Optional<JSONObject> cachedObject = readCachedFile();
            if (cachedObject.isPresent()) {
                // Applying the cache on its own thread lets it show without waiting for the
                // network fetch below.
                final Thread t = new Thread(() -> {
                    applyList(new UpdateFeedImpl(cachedObject.get()));
                });
                t.start();
            }
            final Optional<JSONObject> remoteObject = this.fetchRemoteLists();
            // isRemoteNewer is true only when a remote copy exists. If the cache was unreadable
            // and the fetch also fails, no status is set here.
            if (isRemoteNewer(cachedObject, remoteObject) && remoteObject.isPresent()) {
                applyList(new UpdateFeedImpl(remoteObject.get()));
                FileUtils.writeFile(this.listFile, remoteObject.get().toJSONString());
            }
        } else {
            this.loadFallback();
        }
    }

    private void loadFallback( ) {
        try {
            final Optional<JSONObject> remoteObject = this.fetchRemoteLists();
            if (remoteObject.isPresent()) {
                applyList(new UpdateFeedImpl(remoteObject.get()));
                FileUtils.writeFile(this.listFile, remoteObject.get().toJSONString());
            } else {
                reportFailure();
            }
        } catch (Exception e) {
            Services2.getLogger().log(e);
            reportFailure();
        }
    }

    private Optional<JSONObject> readCachedFile( ) {
        if (this.listFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(this.listFile))) {
                return Optional.of((JSONObject) new JSONParser().parse(reader));
            } catch (ParseException | IOException e) {
                Services2.getLogger().log(e);
                // An unparsable cache is deleted, so a later start takes the fallback path.
                try {
                    Files.deleteIfExists(this.listFile.toPath());
                } catch (IOException failed) {
                    Services2.getLogger().log(failed);
                }
            }
        }
        return Optional.empty();
    }

    private static boolean isRemoteNewer(@NotNull Optional<JSONObject> cachedOptional, @NotNull Optional<JSONObject> remoteOptional) {
        if (cachedOptional.isPresent() && remoteOptional.isPresent()) {
            final Date cachedUpdated = JsonFields.getDate(cachedOptional.get(), FeedField.UPDATED);
            // A cache updated at 1000 ms and a remote copy at 2000 ms give true; equal times give
            // false and keep the cache.
            return JsonFields.getDate(remoteOptional.get(), FeedField.UPDATED).getTime() > cachedUpdated.getTime();
        }
        return remoteOptional.isPresent();
    }

    @NotNull
    private Optional<JSONObject> fetchRemoteLists() {
        return PmcUtils.fetchFromUrl(this.listUrl, inputStream -> Optional.of((JSONObject) new JSONParser().parse(new InputStreamReader(inputStream))), Optional.empty());
    }

    private synchronized void applyList(@NotNull UpdateFeed feed) {
        // The new feed must have a strictly later updated time, so a feed with the same time as
        // the current one is ignored.
        if (this.currentList == null || feed.getUpdated().getTime() > this.currentList.getUpdated().getTime()) {
            this.currentList = feed;
            System.out.println(feed);
            // The ready status is set only once bootstrapping reports INITIALIZED.
            if (Bootstrap.state.getState() == ModState.INITIALIZED) {
                LocalViewManager.editorView.setStatus(2);
            }
        }
    }

    private static void reportFailure( ) {
        LocalViewManager.editorView.setStatus(1);
    }

    @NotNull
    @Override
    public Optional<UpdateFeed> getFeed( ) {
        return Optional.ofNullable(this.currentList);
    }

}
