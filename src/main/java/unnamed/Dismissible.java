/*
 * Lets an implementing object report whether it can be dismissed.
 */
package unnamed;

public interface Dismissible {

    boolean isDismissible();
}
