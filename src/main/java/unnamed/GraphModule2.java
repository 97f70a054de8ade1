package unnamed;

/**
 * A retained object graph of an activity.
 */
public interface GraphModule2 {
}
