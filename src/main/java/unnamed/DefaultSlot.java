/*
 * Package-private CountedTask subclass that adds no members.
 */
package unnamed;

class DefaultSlot extends CountedTask {
}
