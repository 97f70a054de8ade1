/*
 * Marker interface that gives the timeline scope its own ObjectGraph type, with no added members.
 */
package unnamed;

public interface TimelineScopeGraph extends ObjectGraph {
}
