/*
 * Final class with no members, fields or methods.
 */
package unnamed;

public final class EmptyHolder24
{
}
