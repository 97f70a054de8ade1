/*
 * Wraps a RequestOperation and forwards setResult, execute, cancel and release to it; call runs
 * execute, while describe and isValid go through RequestOperations helpers with this wrapper.
 * getResult comes from the base DelegatingOperation, cast to ApiResponse.
 */
package unnamed;

public class ForwardingOperation<OBJECT, ERROR> extends DelegatingOperation implements RequestOperation {
    public ForwardingOperation(RequestOperation<OBJECT, ERROR> delegate) {
        super(delegate);
    }

    @Override
    public void setResult(ApiResponse apiResponse) {
        delegate().setResult(apiResponse);
    }

    @Override
    public ApiResponse getResult() {
        return (ApiResponse) super.getResult();
    }

    @Override
    public ApiResponse<OBJECT, ERROR> execute() {
        return delegate().execute();
    }

    @Override
    public Object call() throws InterruptedException {
        return execute();
    }

    @Override
    public void cancel() {
        delegate().cancel();
    }

    @Override
    public String describe() {
        return RequestOperations.describe(this);
    }

    protected RequestOperation<OBJECT, ERROR> delegate() {
        // Casts the delegate stored by the base class back to its typed form through
        // ObjectUtils.cast.
        return (RequestOperation) ObjectUtils.cast(super.getDelegate());
    }

    @Override
    public boolean isValid() {
        return RequestOperations.isValid(this);
    }

    @Override
    public void release() {
        delegate().release();
    }
}
