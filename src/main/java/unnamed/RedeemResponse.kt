package unnamed

/**
 * The answer to redeeming an in-app purchase; it carries nothing that is read.
 */
class RedeemResponse
