package unnamed;

public class ModIdentityImpl implements ModIdentity {

    @NeverNull
    private final VersionInfo versionInfo;
    @NeverNull
    private final String   modName;
    @NeverNull
    private final String jarPrefix;

    public ModIdentityImpl(@NeverNull String mcVersion, @NeverNull String modVersion) {
        this.versionInfo = VersionInfo.parse(mcVersion);
        this.modName = modVersion;
        this.jarPrefix = "ism";
    }

    @Override
    @NeverNull
    public String getMcVersion() {
        return versionInfo.getVersion();
    }

    @Override
    @NeverNull
    public String getModVersion() {
        return modName;
    }

    @Override
    @NeverNull
    public String getModName() {
        return jarPrefix;
    }
}
