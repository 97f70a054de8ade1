/*
 * Declares a single no-argument method that yields a ContentViewHolder.
 */
package unnamed;

public interface ContentViewHolderFactory {

  ContentViewHolder createViewHolder();
}
