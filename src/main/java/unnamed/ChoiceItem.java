package unnamed;

/**
 * One choice of a single-choice list: its title, the value it stands for, and whether it is the
 * checked one.
 */
public class ChoiceItem {
    public final String title;
    public final Object value;
    public boolean checked;

    public ChoiceItem(String title, Object value, boolean checked) {
        this.title = title;
        this.value = value;
        this.checked = checked;
    }
}
