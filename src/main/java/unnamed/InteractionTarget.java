package unnamed;

/** A view whose interactions NoOpInteractionHelper binds. */
public interface InteractionTarget {
}
