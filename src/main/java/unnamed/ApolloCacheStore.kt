package unnamed

import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Cache store that guards its records with a read/write lock and emits the keys that changed to
 * [changedKeys].
 */
internal class ApolloCacheStore(
  cacheProvider: CacheProvider,
  private val cacheKeyResolver: CacheKeyResolver,
  private val recordFactory: RecordFactory
) : CacheStore {
  /**
   * Holds up to 10 pending change sets. Beyond that, the oldest set is dropped, so emit never
   * suspends.
   */
  private val changes = MutableSharedFlow<Set<String>>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  override val changedKeys: SharedFlow<Set<String>> = changes.asSharedFlow()

  // Root node with the provider's cache appended at the end of its chain.
  private val rootRecord: CacheNode by lazy {
    val rootRecord: CacheNode = RootCacheNode()
    val cache = cacheProvider.cache()
    var tail = rootRecord
    // Walks to the last node so the provider's cache is linked after any nodes already chained
    // from the root.
    while (tail.next != null) {
      tail = tail.next!!
    }
    tail.next = cache
    rootRecord
  }

  private val recordLock = CacheLock()

  override fun readOperation(
    operation: Operation<*>,
    data: Operation.Data,
    customScalarAdapters: CustomScalarAdapters
  ) = operation.readRecords(data, customScalarAdapters, cacheKeyResolver)

  override suspend fun removeMutation(uuid: UUID): Set<String> = recordLock.write { rootRecord.remove(uuid) }

  override suspend fun readOrFetch(customScalarAdapters: CustomScalarAdapters, data: Operation.Data, operation: Operation<*>, recordSource: RecordSource): Set<String> {
    // With emitsChanges false, nothing is emitted here, and the caller gets the changed keys to
    // emit itself.
    val (_, changedKeys) = loadWithKeys(customScalarAdapters, data, operation, recordSource, false)

    return changedKeys
  }

  override fun writeToCache(
    operation: Operation<*>,
    customScalarAdapters: CustomScalarAdapters,
    recordSource: RecordSource
  ): Executable.Data {
    val variables = operation.variables(customScalarAdapters)

    // Only the read lock is held, and only for the record read. Deserialization below runs after
    // it is released.
    val readLock = recordLock.lock.readLock()
    readLock.lock()
    val cacheData = try {
      rootRecord.readData(operation, recordFactory, recordSource, variables)
    } finally {
      readLock.unlock()
    }

    val adapter = operation.adapter()
    val reader = MapJsonReader(cacheData.toMap())
    val builder = DeserializationContext.Builder()
    // For example, variables {a=false, b=true, c=null} give {a}.
    builder.falseVariables = variables.valueMap.filter { it.value == false }.keys
    builder.customScalarAdapters = customScalarAdapters
    return adapter.fromJson(reader, builder.build()) as Executable.Data
  }

  /**
   * Emits the keys over the flow. An empty set will not emit.
   *
   * @param changedKeys - the set of keys that changed.
   */
  override suspend fun emitChangedKeys(changedKeys: Set<String>) {
    if (changedKeys.isEmpty()) {
      return
    }
    changes.emit(changedKeys)
  }

  /**
   * Writes the records of [data] to the cache.
   *
   * @param data - the operation data to read the records from
   * @param operation - the operation the data belongs to
   * @param recordSource - passed on with the records when they are merged
   * @param emitsChanges - determine if changes are emitted to this stream after the load completes.
   * @return the records and the keys that changed.
   */
  suspend fun loadWithKeys(
    customScalarAdapters: CustomScalarAdapters,
    data: Operation.Data,
    operation: Operation<*>,
    recordSource: RecordSource,
    emitsChanges: Boolean,
  ): Pair<Set<Record>, Set<String>> {
    // Records that are equal collapse into one in the set.
    val records = operation.readRecords(data, customScalarAdapters, cacheKeyResolver)
      .values
      .toSet()
    // The merge runs under the write lock. Keys are emitted only after the lock is released.
    val changedKeys = recordLock.write { rootRecord.merge(records, recordSource) }
    if (emitsChanges) {
      emitChangedKeys(changedKeys)
    }
    return Pair(records, changedKeys)
  }
}
