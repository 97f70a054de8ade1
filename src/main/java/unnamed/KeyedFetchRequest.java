/*
 * Request on a Tweet2 that carries a key, with the tweet's location stored as repository.
 */
package unnamed;

public class KeyedFetchRequest extends TweetRequestBase {

    public final LocationInfo repository;
    public final String key;

    protected KeyedFetchRequest(Tweet2 bird, LocationInfo repository, String key) {
        super(bird);
        this.repository = repository;
        this.key = key;
    }

    /**
     * The tweet's location is passed through checkNotNull before it is stored.
     */
    public static KeyedFetchRequest create(Tweet2 bird, String key) {
        return new KeyedFetchRequest(bird, Preconditions2.checkNotNull(bird.getLocation()), key);
    }
}
