/*
 * Something that can be paused or stopped; the interface sets no order between the two calls.
 */
package unnamed;

public interface Stoppable
{
    void pause();
    
    void stop();
}
