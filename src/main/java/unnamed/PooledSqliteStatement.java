/*
 * Records SQL and bound arguments in plain arrays so they can be replayed onto another statement
 * later, and recycles these recorders through a shared pool keyed by capacity. obtain reuses a
 * pooled instance whose capacity is at least the requested argument count, or makes a new one. The
 * bind methods fill the arrays, b replays them, and release returns the instance to the pool and
 * trims it. All pool access is synchronized on POOL.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PooledSqliteStatement implements uk10, tk10 {
  /**
   * Keyed by capacity, so releasing a statement replaces any pooled one of equal capacity.
   */
  static final TreeMap<Integer, PooledSqliteStatement> POOL = new TreeMap<>();
  
  private volatile String sql;
  
  /**
   * Holds a type code per index, set by the bind methods and read by b. All arrays are capacity +
   * 1 long because argument indices start at 1.
   */
  private final int[] argTypes;
  
  final byte[][] blobArgs;
  
  final int capacity;
  
  final double[] doubleArgs;
  
  final long[] longArgs;
  
  final String[] stringArgs;
  
  int argCount;
  
  private PooledSqliteStatement(int capacity) {
    this.capacity = capacity;
    this.argTypes = new int[capacity + 1];
    this.longArgs = new long[capacity + 1];
    this.doubleArgs = new double[capacity + 1];
    this.stringArgs = new String[capacity + 1];
    this.blobArgs = new byte[capacity + 1][];
  }
  
  public static PooledSqliteStatement obtain(String sql, int pCount) {
    PooledSqliteStatement pooledSqliteStatement;
    synchronized (POOL) {
      // ceilingEntry picks the smallest capacity that fits. With pooled capacities 3 and 8, a
      // request for 5 takes the 8 and removes it from the pool.
      Map.Entry<Integer, PooledSqliteStatement> entry = POOL.ceilingEntry(Integer.valueOf(pCount));
      if (entry != null) {
        POOL.remove(entry.getKey());
        pooledSqliteStatement = entry.getValue();
        pooledSqliteStatement.init(sql, pCount);
        return pooledSqliteStatement;
      } 
      pooledSqliteStatement = new PooledSqliteStatement(pCount);
      pooledSqliteStatement.init(sql, pCount);
      return pooledSqliteStatement;
    } 
  }
  
  // Once the pool holds more than 15 statements, drops the largest ones until 10 remain.
  private static void trimPool() {
    if (POOL.size() > 15) {
      // With 16 pooled statements, 6 are removed from the largest keys down, leaving 10.
      int items = POOL.size() - 10;
      Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
      while (items-- > 0) {
        iterator.next();
        iterator.remove();
      } 
    } 
  }
  
  @Override
  public String a() {
    return this.sql;
  }
  
  @Override
  public void b(tk10 statement) {
    // Only indices 1 through argCount are replayed, each with the bind that matches its stored
    // type code. An index never bound still has code 0, which matches no case and is skipped.
    for (int i = 1; i <= this.argCount; i++) {
      int type = this.argTypes[i];
      switch (type) {
        case 5:
          statement.bindBlob(i, this.blobArgs[i]);
          break;
        case 3:
          statement.bindDouble(i, this.doubleArgs[i]);
          break;
        case 2:
          statement.bindLong(i, this.longArgs[i]);
          break;
        case 4:
          statement.bindString(i, this.stringArgs[i]);
          break;
        case 1:
          statement.bindNull(i);
          break;
      } 
    } 
  }
  
  @Override
  public void bindBlob(int index, byte[] value) {
    this.argTypes[index] = 5;
    this.blobArgs[index] = value;
  }
  
  @Override
  public void bindDouble(int index, double value) {
    this.argTypes[index] = 3;
    this.doubleArgs[index] = value;
  }
  
  @Override
  public void bindLong(int index, long value) {
    this.argTypes[index] = 2;
    this.longArgs[index] = value;
  }
  
  @Override
  public void bindNull(int index) {
    this.argTypes[index] = 1;
  }
  
  @Override
  public void bindString(int index, String value) {
    this.argTypes[index] = 4;
    this.stringArgs[index] = value;
  }
  
  @Override
  public void close() {}
  
  void init(String sql, int pCount) {
    this.sql = sql;
    this.argCount = pCount;
  }
  
  public void release() {
    synchronized (POOL) {
      // Stored under its capacity, not its last argument count.
      POOL.put(Integer.valueOf(this.capacity), this);
      trimPool();
      return;
    } 
  }
}
