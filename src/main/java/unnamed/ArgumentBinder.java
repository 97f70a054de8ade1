/*
 * Creates a Binding for each Binder2 in the list and hands it back to that binder. The Binding's
 * concrete type is chosen from the binder's argument index. Every Binding receives the holder's
 * arguments and the shared Session. unbind defers to BindingHelper.
 */
package unnamed;

import java.util.List;

public class ArgumentBinder implements Binder<ArgumentHolder> {
    private final List<Binder2> bindings;
    private final Session bindingDependencies;

    public ArgumentBinder(List<Binder2> bindings,
                          Session bindingDependencies) {
        this.bindings = bindings;
        this.bindingDependencies = bindingDependencies;
    }

    @Override
    public void bind(ArgumentHolder dependencies) {
        for (Binder2 binding : bindings) {
            // Index 1 gives ToggleState3 and index 2 gives ToggleState2. Any other index makes
            // createBinding throw, which ends the loop and leaves the remaining binders without a
            // binding.
            Binding createdBinding = createBinding(dependencies, binding.getArgumentIndex());
            binding.setBinding(createdBinding);
        }
    }

    public Binding createBinding(ArgumentHolder dependencies, int index) {
        switch (index) {
            case 1:
                return new ToggleState3(dependencies.getArguments(), bindingDependencies);
            case 2:
                return new ToggleState2(dependencies.getArguments(), bindingDependencies);
            default:
                throw new IllegalArgumentException("Binding for argument does not exist.");
        }
    }

    @Override
    public void unbind() {
        BindingHelper.unbind(this);
    }
}
