package unnamed;

/** The part of a screen's object graph that gives its result channels; screen graphs extend it. */
public interface ResultsProvider {
}
