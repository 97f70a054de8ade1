package unnamed;

/**
 * View ids of the Compose host views.
 */
public final class ComposeViewIds {
    /** The id of each view that ComposeViewFactory makes. */
    public static final int ID = R.id.compose_view;
}
