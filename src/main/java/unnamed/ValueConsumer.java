package unnamed;

/**
 * 通用的接收单个值的消费者接口。
 *
 * @param <T> 接收到的值的类型
 */
public interface ValueConsumer<T> {

    /**
     * 接收 T 类型的值。
     *
     * @param value 需要被消费的值
     */
    void accept(T value);
}
