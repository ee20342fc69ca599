package unnamed;

/**
 * Records each click with one of the mod's items in the log, and tracks it as an event of the
 * item's kind (the item is the action, the click the label) when that kind is enabled.
 */
public class DefaultAnalytics implements MinecraftAnalytics {
    @Override
    public void initialize() {
        // In the game's process no program start has set a session service, so the mod sends
        // through its own.
        if (Services2.getSessionService() == null) {
            Services2.setSessionService(new DefaultSessionHandler());
        }
    }

    @Override
    public void trackClick(@NotNull ItemType item, @NotNull ClickType click) {
        Services.getLogger().logInfo("click " + item + ' ' + click);
        TrackType type = switch (item) {
            case ITEM_PLACE -> TrackType.TRACK_PLACE_STR;
            case ITEM_REPOS -> TrackType.TRACK_REPOS_STR;
            case ITEM_REMOVE -> TrackType.TRACK_REMOVE_STR;
            case ITEM_SHAPE -> TrackType.TRACK_SHAPE;
            // The explorer has no kind of its own; its click refreshes the program's views.
            case ITEM_EXPLORER -> TrackType.TRACK_VIEW;
        };
        // Before initialize() there is nothing to send through.
        if (!TrackingSettings.isEnabled(type) || Services2.getSessionService() == null)
            return;

        TrackEvent event = new TrackEvent(type, EventCategory.CATEGORY_WORLD, item.toString(), click.toString());
        event.markGathered();
        event.send();
    }
}
