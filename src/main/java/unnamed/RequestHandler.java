/*
 * A single-method interface that produces a timestamped item from an image cache config.
 */
package unnamed;

public interface RequestHandler {

    TimestampedItem handle(ImageCacheConfig mainConfig);
}
