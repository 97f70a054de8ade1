/*
 * Empty class that implements d3 and adds no fields or methods.
 */
package unnamed;

public final class NoOpCallback implements d3 {
}
