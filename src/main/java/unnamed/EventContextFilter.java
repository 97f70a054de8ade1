/*
 * A single test method deciding whether an EventContext is accepted.
 */
package unnamed;

public interface EventContextFilter {

  boolean accept(
    EventContext eventContext);
}
