/*
 * State holder with no fields of its own. Its SERIALIZER rebuilds it by creating a fresh instance
 * through an object-factory serializer.
 */
package unnamed;

public class BaseStateHolder extends StateHolder {

    public static final Serializer2<BaseStateHolder> SERIALIZER = new StateHolderFactory();

    static final class StateHolderFactory extends ObjectFactorySerializer<BaseStateHolder> {
        @Override
        protected BaseStateHolder createObject() {
            return new BaseStateHolder();
        }
    }

}
