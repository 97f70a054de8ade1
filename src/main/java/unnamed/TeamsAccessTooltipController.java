package unnamed;

public class TeamsAccessTooltipController {
    private final androidx.fragment.app.FragmentManager fragmentManager;
    private boolean suppressed;
    private final TeamsAccessTooltip tooltip;

    public TeamsAccessTooltipController(androidx.fragment.app.FragmentManager fragmentManager, TeamsAccessTooltip tooltip) {
        this.fragmentManager = fragmentManager;
        this.tooltip = tooltip;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    /**
     * Shows the tooltip only if it is not suppressed, the fragment manager's isStateSaved() returns false,
     * the name equals the tooltip key, and the tooltip itself says it should show.
     */
    public void maybeShowTooltip(String accountName) {
        if (!this.suppressed && !this.fragmentManager.isStateSaved() && "teams_access_accounts_tooltip".equals(accountName) && this.tooltip.shouldShow()) {
            this.tooltip.show();
        }
    }
}
