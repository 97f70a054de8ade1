// Stands in for RxJava 2's io.reactivex.functions.Action under the name CompletionAction that its Kotlin implementers (the DisposeAfter* completions) use.
package unnamed

typealias CompletionAction = io.reactivex.functions.Action
