/*
 * A concrete subclass of BaseTask that adds no members of its own.
 */
package unnamed;

public class DefaultTaskBase extends BaseTask {}
