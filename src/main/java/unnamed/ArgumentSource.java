package unnamed;

/** Gives the view configuration that a request is built with; null leaves RequestConfigFactory's default. */
public interface ArgumentSource {
    ArgumentResult getArgumentResult();
}
