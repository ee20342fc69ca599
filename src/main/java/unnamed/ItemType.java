/*
 * Lists five item kinds as plain constants carrying no data.
 */
package unnamed;

public enum ItemType {
    ITEM_EXPLORER,
    ITEM_PLACE,
    ITEM_REPOS,
    ITEM_REMOVE,
    ITEM_SHAPE
}
