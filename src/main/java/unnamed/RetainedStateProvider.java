/*
 * Extends BaseHost with one getter that returns the retained AppConfig2 state.
 */
package unnamed;

public interface RetainedStateProvider extends BaseHost {
   AppConfig2 getRetainedState();
}
