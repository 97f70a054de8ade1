/*
 * Graph interface exposing the TweetUploadRepository that serves as its state holder.
 */
package unnamed;

public interface ViewStateGraph extends BaseHost {
    TweetUploadRepository getStateHolder();
}
