/*
 * Package-private class that declares no members and carries no behaviour.
 */
package unnamed;

class EmptyHolder8 {

}
