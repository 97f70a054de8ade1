/*
 * Maps request arguments to MappedParams by copying the key, label, value and type into its
 * builder.
 */
package unnamed;

public class ParamsMapper extends AbstractMapper<ParamsRequest.Args, MappedParams> {

    @Override
    public MappedParams transform(ParamsRequest.Args source) {
        return new MappedParams.Builder()
                .setKey(source.getKey())
                .setLabel(source.getLabel())
                .setValue(source.getValue())
                .setType(source.getType())
                .build();
    }
}
