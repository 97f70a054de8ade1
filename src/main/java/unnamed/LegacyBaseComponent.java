/*
 * Deprecated subclass of BaseComponent that adds no members of its own.
 */
package unnamed;

@Deprecated
public class LegacyBaseComponent extends BaseComponent {
}
