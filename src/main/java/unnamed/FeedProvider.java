/*
 * Offers the update feed when one exists, as an Optional that is never null.
 */
package unnamed;

import java.util.Optional;

public interface FeedProvider extends Initializable {

	@NeverNull
	Optional<UpdateFeed> getFeed();
}
