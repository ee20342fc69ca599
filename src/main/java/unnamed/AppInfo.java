package unnamed;

/**
 * Static state holder for general app info like slot tables, links and the user agent.
 */
public final class AppInfo {

   /**
    * Slots per category, so there are four categories with 2, 10, 6 and 2 slots.
    */
   @NotNull
   public static final int[] SLOT_COUNTS = new int[]{2, 10, 6, 2};
   @NotNull
   public static final int[] SLOT_OFFSETS = new int[AppInfo.SLOT_COUNTS.length];
   @NotNull
   public static final TrackType[][] SLOTS_BY_CATEGORY = new TrackType[AppInfo.SLOT_COUNTS.length][];
   private static DataTable[] items;
   static OptionComboBox sharedCombo;

   private AppInfo() {

   }

   /**
    * Creates a new pseudo structure information object.
    *
    * @return A new pseudo structure information object, null if the skip setting is enabled.
    */
   @Nullable
   public static PsInfo createPsInfo() {
      return Settings.skipPsInfo.get() ? null : new InfoBuilder(InfoSource.get(), Scale.FOUR).named("psInfo").build();
   }

   /**
    * Initializes the slot table and fills it with all track types.
    */
   public static void initSlots() {
      // Rows must exist before the fill loop below. Each type's table index and order must fall
      // inside SLOT_COUNTS, or the array access throws. Two types with the same slot overwrite
      // each other.
      for (int category = 0; category < AppInfo.SLOTS_BY_CATEGORY.length; ++category) {
         AppInfo.SLOTS_BY_CATEGORY[category] = new TrackType[AppInfo.SLOT_COUNTS[category]];
      }

      for (TrackType type : TrackType.values()) {
         AppInfo.SLOTS_BY_CATEGORY[type.getTable().getIndex()][type.getOrder()] = type;
      }

   }

   /**
    * Builds a URL by setting the correct utm data.
    *
    * @param path    The URL suffix without base URL.
    * @param content The content of this page.
    * @return An encoded URL.
    */
   @NotNull
   public static String buildUrl(@NotNull String path, @NotNull LinkSource content) {
      return buildUrl("https://shapes-site.example/", path, content);
   }

   /**
    * Builds a URL by setting the correct utm data.
    *
    * @param baseUrl The base URL.
    * @param path    The URL suffix without base URL.
    * @param content The content of this page.
    * @return An encoded URL.
    */
   @NotNull
   public static String buildUrl(String baseUrl, @NotNull String path, @NotNull LinkSource content) {
      // Only spaces in the edition and slashes in the path are encoded. For example, path "a/b"
      // gives utm_term "a%2Fb", and edition "My Edition" gives "My%20Edition".
      return baseUrl + path + "?utm_source=ism&utm_medium=" + Services2.getNotifier().getModVersion() + "&utm_campaign="
            + Services2.getNotifier().getEdition().replace(" ", "%20") + "&utm_term=" + path.replace("/", "%2F")
            + "&utm_content=" + content.getValue();
   }

   /**
    * Format "ISM/<version> (<platform>)". os.name is mapped to a fixed platform token per known
    * name.
    */
   public static String getUserAgent() {
      String osName = System.getProperty("os.name");
      String platform;
      switch(osName) {
      case "Open BSD":
         platform = "OpenBSD";
         break;
      case "Sun OS":
         platform = "SunOS";
         break;
      case "Linux":
         platform = "Linux";
         break;
      case "Mac OS":
      case "Mac OS X":
         platform = "Macintosh";
         break;
      case "QNX":
         platform = "QNX";
         break;
      case "BeOS":
         platform = "BeOS";
         break;
      case "OS/2":
         platform = "OS/2";
         break;
      case "Windows 3.11":
         platform = "Win16";
         break;
      case "Windows 95":
         platform = "Windows 95";
         break;
      case "Windows 98":
         platform = "Windows 98";
         break;
      case "Windows 2000":
         platform = "Windows NT 5.0";
         break;
      case "Windows ME":
         platform = "Windows ME";
         break;
      case "Windows NT 4.0":
         platform = "Windows NT 4.0";
         break;
      case "Windows XP":
         platform = "Windows NT 5.1";
         break;
      case "Windows Server 2003":
         platform = "Windows NT 5.2";
         break;
      case "Windows Vista":
         platform = "Windows NT 6.0";
         break;
      case "Windows 7":
         platform = "Windows NT 6.1";
         break;
      case "Windows 8":
         platform = "Windows NT 6.2";
         break;
      case "Windows 10":
         platform = "Windows NT 10.0";
         break;
      // An unknown system is logged and yields empty parentheses, for example "ISM/<version> ()".
      default:
         platform = "";
         Services2.getLogger().warn("unknown operating system: " + osName);
      }

      return "ISM/" + Services2.getNotifier().getModVersion() + " (" + platform + ')';
   }

   public static DataTable[] getItems() {
      return AppInfo.items;
   }

   public static void setItems(final DataTable[] items) {
      AppInfo.items = items;
   }

   public static OptionComboBox getSharedCombo() {
      return AppInfo.sharedCombo;
   }

   public static void setSharedCombo(final OptionComboBox combo) {
      AppInfo.sharedCombo = combo;
   }
}
