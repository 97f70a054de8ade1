package unnamed

/**
 * What the screens that finish themselves are handed under the name ActivityFinisher: the
 * [ResultSink] that finishes them.
 */
typealias ActivityFinisher = ResultSink
