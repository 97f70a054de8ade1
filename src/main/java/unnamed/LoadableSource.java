/*
 * A resettable source that streams LoadEvent values through a Flowable.
 */
package unnamed;

public interface LoadableSource {

    public void reset();

    public Flowable<LoadEvent> observeItems();
}
