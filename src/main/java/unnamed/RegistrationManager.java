/*
 * Decides once, at start, whether this install counts as active. It combines a local JSON registry
 * file, a downloaded update list chosen by game version, a downloaded blacklist and the jar
 * location. initialize fills any missing version strings, locates the registry file, runs
 * evaluateStatus and passes the result to StartTrack; isActive returns that stored result
 * afterwards. The methods share state: isRegistered fills reg for writeRegistry, isUpdateAvailable
 * fills updatePosts for showPosts, and isInstalledCorrectly fills path for the status report.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class RegistrationManager implements ToggleState {
    private String regElem;
    /**
     * Game version that picks which update list is downloaded and that completes the second
     * blacklist form.
     */
    private String regElemMc;
    /**
     * Entries read by isRegistered. When an entry matches, reading stops after the matching entry
     * is added; otherwise the list holds all entries.
     */
    private List<String> reg;
    private File regFile;
    /**
     * The first line starting with "posts" that isUpdateAvailable meets before the line for
     * regElem; null if there is none.
     */
    private String updatePosts;
    private String path;
    private boolean reg_status;

    public RegistrationManager() {
	}

    public RegistrationManager(@NeverNull String regElem, @NeverNull String regElemMc) {
        this.regElem = regElem;
        this.regElemMc = regElemMc;
    }

    public RegistrationManager(@NeverNull File regFile, @NeverNull String regElem, @NeverNull String regElemMc) {
        this.regFile = regFile;
        this.regElem = regElem;
        this.regElemMc = regElemMc;
    }

    private static boolean parseFlag(@NeverNull String s) {
        // Only the last character counts: a line ending in 't' gives true, one ending in 'f' gives
        // false, and anything else throws.
        char c = s.charAt(s.length() - 1);
        if (c == 't') {
            return true;
        }
        if (c == 'f') {
            return false;
        }
        throw new IllegalArgumentException("illegal format");
    }

    private static void initLogging() {
        IllegalFrame.open();
    }

    private static String trimJarPath(@NeverNull String path) {
        final String JAR = ".jar!";
        // Everything after the first ".jar!" is dropped, then everything before the last
        // separator, leaving the separator, the jar name and its "!".
        if (path.contains(JAR)) {
            path = path.substring(0, path.indexOf(JAR) + JAR.length());
        }
        if (path.contains(PathUtil.SEPARATOR)) {
            path = path.substring(path.lastIndexOf(PathUtil.SEPARATOR));
        }
        return path;
    }

    @Override
    public void initialize() {
        if (regElem == null) {
            regElem = Services2.getNotifier().getFullVersion();
        }
        if (regElemMc == null) {
            regElemMc = Services2.getNotifier().getMcVersion();
        }
        // locateRegistryFile replaces any File given to the constructor.
        locateRegistryFile();
        reg_status = evaluateStatus();
        StartTrack.track(reg_status);
    }

    public RegistrationManager locateRegistryFile() {
        regFile = new File(Theme.getConfigFile().getParentFile().getParentFile(), "ims.rg");
        return this;
    }

	private boolean evaluateStatus() {
		StringBuilder lines = new StringBuilder(Services2.getNotifier().getFullVersion());
		boolean log = false;
		boolean reg = isRegistered();
		boolean od = isUpdateAvailable();
		boolean wl = false;
		boolean on = false;
		lines.append("rg: ").append(reg).append(", od: ").append(od);
		// Set before the checks below, so an exception thrown before reg_status is recomputed
		// leaves it false.
		reg_status = reg;
		if (reg) {
			if (od) {
				log = true;
				showPosts();
			}
		} else {
			try {
				log = true;
				wl = isNotBlacklisted();
				on = isInstalledCorrectly();
				lines.append(", wl: ").append(wl).append(", on: ").append(on);
				// An unregistered install becomes active only if it is not blacklisted and the jar
				// check passes. It is then written to the registry unless an update is flagged; if
				// it is not active, IllegalFrame opens.
				reg_status = wl && on;
				if (reg_status) {
					if (!od) {
						writeRegistry();
					}
				} else {
					initLogging();
				}
			} catch (Exception exc) {
				Services2.getLogger().logError(exc);
			} finally {
				// Placed in finally so posts still show when an update is flagged and the status
				// is true, even after a caught exception.
				if (od && reg_status) {
					showPosts();
				}
			}
		}
		if (log) {
			String info = lines.toString();
			Services2.getLogger().logInfo(info);
			StatusReporter.report(path, reg_status, reg, od, wl, on);
		}
		return reg_status;
	}

    public boolean isRegistered() {
        // No file means not registered. A file read that yields an empty Optional, or JSON that
        // fails to parse, counts as registered; ParseException is the only exception caught.
        if (!regFile.exists()) {
            return false;
        }
        Optional<String> strOpt = FileUtils.read(regFile);
        if (strOpt.isPresent()) {
            try {
                String jsonString = strOpt.get();
                JSONArray regArray = (JSONArray) ((JSONObject) new JSONParser().parse(jsonString)).get("reg");
                if (regArray == null) {
                    return false;
                }
                reg = new ArrayList<>(regArray.size());
                for (Object element : regArray) {
                    String s = (String) element;
                    reg.add(s);
                    if (s.equals(regElem)) {
                        return true;
                    }
                }
            } catch (ParseException exc) {
                Services2.getLogger().logError(exc);
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    public boolean isUpdateAvailable() {
        // The first line that starts with regElem decides the result through parseFlag; with no
        // such line the answer is false.
        return PmcUtils.fetchFromUrlString("https://updates.example/update" + regElemMc + ".txt", (stream) -> {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith(regElem)) {
					reader.close();
					return parseFlag(line);
				} else if (updatePosts == null && line.startsWith("posts")) {
					updatePosts = line;
				}
			}
			reader.close();
			return false;
		}, false);
    }

    public boolean isNotBlacklisted() {
        return PmcUtils.fetchFromUrlString("https://updates.example/blacklist.txt", (stream) -> {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Matches either the bare regElem or regElem followed by " MC-" and the game
                // version.
                if (line.equals(regElem) || line.equals(regElem + " MC-" + regElemMc)) {
                    reader.close();
                    stream.close();
                    return false;
                }
            }
            return true;
        }, true);
    }

    private void showPosts() {
        // UI setup and the page name must come before the frame is constructed. updatePosts is
        // null when the update list had no posts line.
        UiSetup.prepare();
        UpdateFrame.setPageName(updatePosts);
        new UpdateFrame();
    }

    public boolean isInstalledCorrectly() {
		final boolean bypass = true;
        String path = RegistrationManager.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        // The trimmed path is kept for StatusReporter. With bypass set to true, the method returns
        // true whatever the path holds.
        this.path = trimJarPath(path);
        return bypass || path.contains(Services2.getNotifier().getModName()) && path.contains(regElem) && path.contains(regElemMc);
    }

    public void writeRegistry() {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("vers", "1");
        JSONArray regArray = new JSONArray();
        if (reg != null) {
            regArray.addAll(reg);
        }
        // Earlier entries from reg are kept and regElem is added once, giving an object with
        // "vers" and "reg" keys.
        if (!regArray.contains(regElem)) {
            regArray.add(regElem);
        }
        jsonObj.put("reg", regArray);
        FileUtils.write(regFile, jsonObj.toJSONString(), true);
    }

    @Override
    public boolean isActive() {
        return reg_status;
    }

    public String getPosts() {
        return updatePosts;
    }

    public File getRegistryFile() {
        return regFile;
    }
}
