/*
 * Callbacks that receive a DataSource4 when it starts, succeeds, fails and finishes.
 */
package unnamed;

public interface ResultObserver2<T>
{
    void onStarted(final DataSource4<T> p0);
    
    void onSucceeded(final DataSource4<T> p0);
    
    void onFailed(final DataSource4<T> p0);
    
    void onFinished(final DataSource4<T> p0);
}
