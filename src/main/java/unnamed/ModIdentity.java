package unnamed;

public interface ModIdentity {

    @NeverNull
    String getMcVersion();

    @NeverNull
    String getModVersion();

    @NeverNull
    String getModName();

    @NeverNull
    default String getFullVersion() {
        return getModVersion() + " MC-" + getMcVersion();
    }

    @NeverNull
    default String getJarName() {
        return getModName() + '-' + getFullVersion() + ".jar";
    }
}
