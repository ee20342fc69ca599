/*
 * Fixed identity with the mod name "ism", the given mod version, and a game version obtained by
 * parsing mcVersion with VersionInfo.
 */
package unnamed;

public class ModIdentityImpl implements ModIdentity {

    @NeverNull
    private final VersionInfo versionInfo;
    @NeverNull
    private final String   modVersion;
    @NeverNull
    private final String modName;

    public ModIdentityImpl(@NeverNull String mcVersion, @NeverNull String modVersion) {
        this.versionInfo = VersionInfo.parse(mcVersion);
        this.modVersion = modVersion;
        this.modName = "ism";
    }

    @Override
    @NeverNull
    public String getMcVersion() {
        // Returns the version held by the parsed VersionInfo rather than the raw constructor
        // argument.
        return versionInfo.getVersion();
    }

    @Override
    @NeverNull
    public String getModVersion() {
        return modVersion;
    }

    @Override
    @NeverNull
    public String getModName() {
        return modName;
    }
}
