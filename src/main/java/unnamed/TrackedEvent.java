package unnamed;

/** An event that EventListener9 is told of, with its parameters. */
public interface TrackedEvent {
}
