package unnamed;

/**
 * Key of a stored setting or reported value: an Integer id or a String name.
 */
public interface SettingsKey extends Keyed {
}
