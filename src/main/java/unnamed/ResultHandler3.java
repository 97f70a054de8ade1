/*
 * Extends BaseResultHandler with one method that receives a ResultEvent.
 */
package unnamed;

public interface ResultHandler3<T> extends BaseResultHandler<T> {

    void handleEvent(ResultEvent event);
}
