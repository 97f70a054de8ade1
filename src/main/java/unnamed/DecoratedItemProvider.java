/*
 * Supplies a Countable2-to-DecorationSpec.Type converter by passing the given converter and
 * fragment arguments to DecoratedItemModule.decorate. If the module returns null, Dagger's
 * provides-method null check throws.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DecoratedItemProvider implements Provider3<Converter<Countable2, DecorationSpec.Type>> {

    /**
     * Decorates the converter, then returns it through Preconditions.checkNotNullFromProvides.
     */
    public static Converter<Countable2, DecorationSpec.Type> decorate(Converter<Countable2, DecorationSpec.Type> converter, ScribeFragmentArgs vacuumer) {
        Converter<Countable2, DecorationSpec.Type> decoratedConverter = DecoratedItemModule.decorate(converter, vacuumer);
        return Preconditions.checkNotNullFromProvides(decoratedConverter);
    }

}
