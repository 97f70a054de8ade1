package unnamed;

import java.util.Objects;

/**
 * The key under which a screen's view model is bound and looked up: the view model's class and a
 * tag that tells apart two view models of one class (empty for the usual single one).
 */
public final class ViewModelKey {

    public final Class<?> viewModelClass;
    public final String tag;

    public ViewModelKey(Class<?> viewModelClass, String tag) {
        this.viewModelClass = viewModelClass;
        this.tag = tag;
    }

    public ViewModelKey(Class<?> viewModelClass) {
        this(viewModelClass, "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewModelKey)) return false;
        ViewModelKey other = (ViewModelKey) o;
        return viewModelClass.equals(other.viewModelClass) && tag.equals(other.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewModelClass, tag);
    }

    @Override
    public String toString() {
        return "ViewModelKey(" + viewModelClass.getName() + ", " + tag + ")";
    }
}
