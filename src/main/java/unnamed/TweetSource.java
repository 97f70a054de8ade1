/*
 * Declares one accessor, getSource, that returns a Tweet2.
 */
package unnamed;

public interface TweetSource {
	Tweet2 getSource();
}
