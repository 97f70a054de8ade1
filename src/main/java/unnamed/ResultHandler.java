package unnamed;

public final class ResultHandler extends LambdaBase implements OneArgFunction {
    public static final ResultHandler INSTANCE = new ResultHandler();

    public ResultHandler() {
        super(1);
    }

    /**
     * Casts to ResponseData, discards it, and returns ayu.a for every input.
     */
    @Override
    public final Object invoke(Object obj) {
        ResponseData responseData = (ResponseData) obj;
        return ayu.a;
    }
}
