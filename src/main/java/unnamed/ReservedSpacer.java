/*
 * Final class that declares no members and carries no behaviour.
 */
package unnamed;

public final class ReservedSpacer {

}
