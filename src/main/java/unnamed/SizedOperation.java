/*
 * Abstract operation with a fixed width and height that subclasses apply to a database.
 */
package unnamed;

public abstract class SizedOperation {
    public final int width;
    public final int height;

    public SizedOperation(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void apply(Database database);
}
