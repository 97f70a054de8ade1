package unnamed;

/**
 * A view that can hold back a pull-to-dismiss drag, such as a zoomed image that pans instead.
 */
public interface DragGate {
    boolean canDrag();
}
