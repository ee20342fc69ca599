/*
 * String constants for measurement types and data types, plus a tracking id string. The class
 * holds no state or logic.
 */
package unnamed;

public class AnalyticsConstants {
	//measurement type
	public static final String SCREEN_VIEW = "screenview";
	public static final String PAGE_VIEW = "pageview";
	public static final String EVENT = "event";
	public static final String ITEM = "item";
	public static final String TRANSACTION = "transaction";
	public static final String SOCIAL = "social";
	public static final String TIMING = "timing";
	public static final String EXCEPTION = "exception";

	//data type
	public static final String INTEGER = "integer";
	public static final String TEXT = "text";
	public static final String BOOLEAN = "boolean";
	public static final String CURRENCY = "currency";
	public static final String TRACKING_ID = "UA-XXXXXX-X";
}
