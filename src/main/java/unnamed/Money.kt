package unnamed

/**
 * An amount of money in an order quote (`ExpiringOrderQuote`: price, rate, size); declares no members, as no caller reads one.
 */
interface Money
