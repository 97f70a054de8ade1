/*
 * Empty ViewBase implementation with no behavior of its own, usable wherever a ViewBase is
 * required.
 */
package unnamed;

public class NoOpModule implements ViewBase {

}
