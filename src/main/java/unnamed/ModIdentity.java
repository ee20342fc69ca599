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

    /**
     * The game version the program is built for, which tracking compares between starts.
     */
    @NeverNull
    default String getBuild() {
        return getMcVersion();
    }

    @NeverNull
    default String getEdition() {
        return "MC " + getMcVersion();
    }

    @NeverNull
    default String getJarName() {
        return getModName() + '-' + getFullVersion() + ".jar";
    }
}
