package unnamed;

/**
 * A broadcaster's star earnings: the all-time star amount, the stars cashed out, and when the
 * figures were last updated (PaymanBalanceRepository makes it from the earnings response).
 */
public class EarningStats {
    public final long amount;
    public final long cashedOutAmount;
    public final long updatedAt;

    public EarningStats(long amount, long cashedOutAmount, long updatedAt) {
        this.amount = amount;
        this.cashedOutAmount = cashedOutAmount;
        this.updatedAt = updatedAt;
    }
}
