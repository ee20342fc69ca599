/*
 * Names every view that the view interfaces address; ViewManagerCallback.refreshViews walks them
 * in declaration order. Being Serializable lets these names pass as RMI arguments.
 */
package unnamed;

import java.io.Serializable;

public enum ViewName implements Serializable {
    VIEW_BROWSE,
    VIEW_COLLECTIONS,
    VIEW_CREATORS,
    VIEW_DETAIL_CREATOR,
    VIEW_DETAIL_PROJECT,
    VIEW_DETAIL_STR_LISTS,
    VIEW_FAVORITES,
    VIEW_LOCAL_STRUCTURES,
    VIEW_PLACED,
    VIEW_PLACE_SHAPE,
    VIEW_PLACE_STR,
    VIEW_REMOVE_STR,
    VIEW_REPOS_STR,
    VIEW_SCAN_STR,
    VIEW_SEARCH_RES,
    VIEW_SETTINGS,
    VIEW_STR_LISTS,
    VIEW_STRUCTURES,
    VIEW_TUTORIALS;
}
