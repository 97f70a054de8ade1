/*
 * Executes an ApiOperation and returns a data source for its result, possibly throwing
 * IOException.
 */
package unnamed

import java.io.IOException

interface OperationExecutor {
    @Throws(IOException::class)
    fun <D : ApiOperation.ResultData> execute(operation: ApiOperation<D>): BaseDataSourceContract<D>
}
