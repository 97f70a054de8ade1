/*
 * Treats an index as valid whenever it is not -1.
 */
package unnamed;

public class CheckedString extends StringIndexCheck {

    public CheckedString(String s) {
        super(s);
    }

    @Override
    public boolean isValid(int idx) {
        return idx != -1;
    }
}
