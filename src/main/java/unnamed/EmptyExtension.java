/*
 * Subclass of BaseExtension that adds no members or behaviour of its own.
 */
package unnamed;

public class EmptyExtension extends BaseExtension
{
}
