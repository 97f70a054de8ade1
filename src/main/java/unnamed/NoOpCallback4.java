/*
 * Class that implements ViewBase and declares no members of its own.
 */
package unnamed;

public class NoOpCallback4 implements ViewBase {

}
