/*
 * Generic supplier whose single get method returns a value of its type parameter.
 */
package unnamed;

public interface ContentSourceProvider<ContentSource> {

    ContentSource get();
}
