/*
 * Singleton encoder for ModelOptions. Its static initializer builds two field descriptors once:
 * maxResults with tag 1 and modelType with tag 2.
 */
package unnamed;

import java.io.IOException;

final class ModelConfigEncoder implements mpq<ModelOptions> {
    /**
     * The constructor is private, so INSTANCE is the only encoder.
     */
    static final ModelConfigEncoder INSTANCE = new ModelConfigEncoder();
    private static final vig MAX_RESULTS_DESCRIPTOR;
    private static final vig MODEL_TYPE_DESCRIPTOR;

    static {
        // Each descriptor pairs a field name with a tag object from FieldDescriptorBuilder. Tags 1
        // and 2 give the two fields distinct numbers.
        vig.b maxResultsBuilder = vig.a("maxResults");
        FieldDescriptorBuilder maxResultsTagBuilder = new FieldDescriptorBuilder();
        maxResultsTagBuilder.setTag(1);
        MAX_RESULTS_DESCRIPTOR = maxResultsBuilder.b(maxResultsTagBuilder.build()).a();


        vig.b modelTypeBuilder = vig.a("modelType");
        FieldDescriptorBuilder modelTypeTagBuilder = new FieldDescriptorBuilder();
        modelTypeTagBuilder.setTag(2);
        MODEL_TYPE_DESCRIPTOR = modelTypeBuilder.b(modelTypeTagBuilder.build()).a();
    }

    private ModelConfigEncoder() { }

    @Override
    public final void a(Object object, Object value) throws IOException {
        ModelOptions config = (ModelOptions) object;
        EncoderContext2 context = (EncoderContext2) value;
        throw null;
    }
}
