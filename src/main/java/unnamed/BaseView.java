package unnamed;

/**
 * The view that a presenter drives; each screen's view interface adds the calls it takes.
 */
public interface BaseView {
}
