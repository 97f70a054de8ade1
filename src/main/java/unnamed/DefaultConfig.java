/*
 * Interface whose DEFAULT constant points at the single DefaultConfigImpl instance.
 */
package unnamed;

// 默认配置
public interface DefaultConfig {
  DefaultConfig DEFAULT = DefaultConfigImpl.INSTANCE;
}
