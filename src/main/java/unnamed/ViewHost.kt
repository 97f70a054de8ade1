/*
 * Host interface exposing a request coordinator. Its nested DataSourceOwner turns a
 * RequestDispatcher into a DataSource and then binds that source to a view lifecycle, usually in
 * that order.
 */
package unnamed

interface ViewHost : ComposeDependencyB {

    val coordinator: RequestFactory

    interface DataSourceOwner {

        /**
         * Default implementation that binds the source to viewLifecycle and returns the resulting
         * sinkable observable.
         */
        fun bindDataSource(
            singleDataSource: DataSource<Request3<*, *>, Request3<*, *>>,
            viewLifecycle: ViewLifecycle2
        ): SinkableObservable<Request3<*, *>, Request3<*, *>> {
            return singleDataSource.bindLifecycle(viewLifecycle)
        }

        /**
         * Adapts the dispatcher so each query becomes the single produced by createRequestSingle
         * for the same request.
         */
        fun createDataSource(
            requestController: RequestDispatcher
        ): DataSource<Request3<*, *>, Request3<*, *>> {
            return object : DataSource<Request3<*, *>, Request3<*, *>> {
                override fun query(args: Request3<*, *>) =
                    requestController.createRequestSingle(args)
            }
        }
    }
}
