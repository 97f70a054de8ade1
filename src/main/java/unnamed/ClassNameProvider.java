package unnamed;

public final class ClassNameProvider
extends NamedComponent {
    @nsi
    public static final ClassNameProvider INSTANCE = new ClassNameProvider();

    @Override
    @nsi
    public final String getName() {
        // Returns the fully qualified class name, so renaming or moving the class changes the
        // value.
        return ClassNameProvider.class.getName();
    }
}
