/*
 * Turns each moderation prompt callback into a ModerationPromptEvent carrying the matching action
 * and dispatches it on the event bus. The bus is fetched from the surface controller once in the
 * constructor, so every event from one instance goes to the same sink.
 */
package unnamed;

// 内容审核提示事件
public class ModerationPromptEvents implements ModerationPromptListener {

    private final FilterBuilder sink;

    public ModerationPromptEvents(SurfaceController surfaceController) {
        this.sink = surfaceController.getEventBus();
    }

    @Override
    public void onVoteTimeout() {
        sink.dispatch(new ModerationPromptEvent(ModerationPromptEvent.Action.OnVoteTimeout));
    }

    @Override
    public void onPunishmentTimeout() {
        sink.dispatch(new ModerationPromptEvent(ModerationPromptEvent.Action.OnPunishmentTimeout));
    }

    @Override
    public void onPositiveSelected() {
        sink.dispatch(new ModerationPromptEvent(ModerationPromptEvent.Action.OnPositiveSelected));
    }

    @Override
    public void onNeutralSelected() {
        sink.dispatch(new ModerationPromptEvent(ModerationPromptEvent.Action.OnNeutralSelected));
    }

    @Override
    public void onLearnAboutModeration() {
        sink.dispatch(new ModerationPromptEvent(ModerationPromptEvent.Action.OnLearnAboutModeration));
    }

    @Override
    public void onNegativeSelected() {
        sink.dispatch(new ModerationPromptEvent(ModerationPromptEvent.Action.OnNegativeSelected));
    }
}
