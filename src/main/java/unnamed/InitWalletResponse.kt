package unnamed

/**
 * The answer to the wallet verification session start (`initiate_verification_session`), kept as
 * the wallet connect screen's session.
 */
class InitWalletResponse
