/*
 * Declares an abstract subtype of BaseTask that adds no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractStatusTask extends BaseTask {
}
