/*
 * Maps icon name strings to integer codes, handing 0 to the superclass as the first argument ahead
 * of the entries. bird_icon also maps to 0.
 */
package unnamed;

public class IconResourceMap extends CurrencyPicker<Integer> {
    public IconResourceMap() {
        // The codes are not in listing order and leave gaps: 0 to 24 are contiguous, then 54 to
        // 56, then 25, then 57, then 61 to 73. Nothing between 26 and 53 or between 58 and 60 is
        // used, so pick a new code deliberately and check that it is not already listed.
        super(
                0,
                entry("bird_icon", 0),
                entry("magic_rec_icon", 1),
                entry("heart_icon", 2),
                entry("person_icon", 3),
                entry("list_icon", 4),
                entry("retweet_icon", 5),
                entry("lightning_bolt_icon", 6),
                entry("histogram_icon", 7),
                entry("bell_icon", 8),
                entry("reply_icon", 9),
                entry("conversation_bubble_icon", 10),
                entry("alert_bell_icon", 11),
                entry("location_pin_icon", 12),
                entry("verified_notable_icon", 13),
                entry("trending_icon", 14),
                entry("lock_icon", 15),
                entry("news_icon", 16),
                entry("play_icon", 17),
                entry("spaces_icon", 18),
                entry("milestone_icon", 19),
                entry("recommendation_icon", 20),
                entry("safety_icon", 21),
                entry("security_alert_icon", 22),
                entry("security_unknown_icon", 23),
                entry("topic_icon", 24),
                entry("birdwatch_icon", 54),
                entry("mic_icon", 55),
                entry("mic_off_icon", 56),
                entry("bar_chart_icon", 25),
                entry("heart_plus_icon", 57),
                entry("people", 61),
                entry("people_stroke_off", 62),
                entry("shield_icon", 63),
                entry("super_follows_icon", 64),
                entry("super_follows_error_icon", 65),
                entry("emoji_lightning_icon", 66),
                entry("emoji_folded_hands_icon", 67),
                entry("emoji_grinning_face_icon", 68),
                entry("emoji_raising_hands_icon", 69),
                entry("emoji_clapping_hands_icon", 70),
                entry("emoji_hundred_points_icon", 71),
                entry("space_stroke_filled_icon", 72),
                entry("promote_mode_icon", 73)
        );
    }
}
