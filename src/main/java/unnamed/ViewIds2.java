/*
 * Copies view ids from R into constants: one child view, plus a radio group and eight speed
 * buttons whose names run from 25 to 200 in steps of 25.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ViewIds2 {

    public static final int child_view = R.id.child_view;

    public static final int speed_radio_group = R.id.speed_radio_group;
    public static final int speed_25 = R.id.speed_25;
    public static final int speed_50 = R.id.speed_50;
    public static final int speed_75 = R.id.speed_75;
    public static final int speed_100 = R.id.speed_100;
    public static final int speed_125 = R.id.speed_125;
    public static final int speed_150 = R.id.speed_150;
    public static final int speed_175 = R.id.speed_175;
    public static final int speed_200 = R.id.speed_200;

    private ViewIds2() {
    }
}
