package unnamed;

/**
 * The soft intervention nudge's texts (NudgeResults), as R holds them: the titles of the like and
 * share nudges and the instruction under them.
 */
public final class NudgeStrings {
    public static final int likeNudgeTitle = R.string.nudge_like_title;
    public static final int shareNudgeTitle = R.string.nudge_share_title;
    public static final int nudgeInstruction = R.string.nudge_instruction;

    private NudgeStrings() {
    }
}
