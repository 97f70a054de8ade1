/*
 * Implements ViewBase without declaring any members of its own.
 */
package unnamed;

public class DefaultCallbackStub
implements ViewBase {
}
