package unnamed;

/**
 * The base of the classes that hold a table of constants. Declares no members.
 */
public abstract class ConstantTable {
}
