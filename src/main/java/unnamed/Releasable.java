/*
 * A resource handle that can also be released by calling release().
 */
package unnamed;

public interface Releasable extends ResourceHandle {
    void release();
}
