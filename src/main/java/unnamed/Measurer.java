/*
 * Single-method interface that computes an int measure for a TwitterUser under given options.
 */
package unnamed;

public interface Measurer {
    int measure(TwitterUser twitterUser, MeasureOptions options);
}
