/*
 * Kind passed with each sent track to the session service; ViewTrack sets TYPE_VIEW.
 */
package unnamed;

public enum GaType {
    TYPE_NORMAL, TYPE_VIEW
}
