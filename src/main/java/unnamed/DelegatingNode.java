/*
 * A Node that can also return another Node through getDelegate.
 */
package unnamed;

public interface DelegatingNode extends Node
{
    Node getDelegate();
}
