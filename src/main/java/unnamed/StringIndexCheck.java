package unnamed;

/**
 * A named event of the video player, which also says which positions of its sequence are valid
 * (each subclass gives its own rule).
 */
public abstract class StringIndexCheck {

    private final String name;

    protected StringIndexCheck(String name) {
        this.name = name;
    }

    public abstract boolean isValid(int index);

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && name.equals(((StringIndexCheck) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
