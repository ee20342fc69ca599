package unnamed;

import java.rmi.registry.Registry;

/**
 * Static holder for the desktop program's services. The start sets them; the getters do no checks.
 */
public final class Services2 {
    private static Registry registry;
    private static ModIdentity notifier;
    private static FavoriteRegistry userService;
    private static RevisionStore fileService;
    private static ShapeSource folderService;
    private static ToggleState searchService;
    private static ViewManagerCallback viewController;
    private static SessionHandler sessionService;
    private static AccountService accountService;

    private Services2() {
        // empty
    }

    /**
     * The same log as the mod side's.
     */
    @NotNull
    public static Logger getLogger() {
        return Services.getLogger();
    }

    public static Registry getRegistry() {
        return registry;
    }

    public static void setRegistry(Registry registry) {
        Services2.registry = registry;
    }

    public static ModIdentity getNotifier() {
        return notifier;
    }

    public static void setNotifier(ModIdentity notifier) {
        Services2.notifier = notifier;
    }

    public static FavoriteRegistry getUserService() {
        return userService;
    }

    public static void setUserService(FavoriteRegistry userService) {
        Services2.userService = userService;
    }

    public static RevisionStore getFileService() {
        return fileService;
    }

    public static void setFileService(RevisionStore fileService) {
        Services2.fileService = fileService;
    }

    public static ShapeSource getFolderService() {
        return folderService;
    }

    public static void setFolderService(ShapeSource folderService) {
        Services2.folderService = folderService;
    }

    public static ToggleState getSearchService() {
        return searchService;
    }

    public static void setSearchService(ToggleState searchService) {
        Services2.searchService = searchService;
    }

    public static ViewManagerCallback getViewController() {
        return viewController;
    }

    public static void setViewController(ViewManagerCallback viewController) {
        Services2.viewController = viewController;
    }

    public static SessionHandler getSessionService() {
        return sessionService;
    }

    public static void setSessionService(SessionHandler sessionService) {
        Services2.sessionService = sessionService;
    }

    public static AccountService getAccountService() {
        return accountService;
    }

    public static void setAccountService(AccountService accountService) {
        Services2.accountService = accountService;
    }
}
