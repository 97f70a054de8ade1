/*
 * Runs the wallet verification call. Args carries a signature and an address; createRequest builds
 * the HTTP request from them, and parseResponse turns the finished request into a
 * VerifyWalletResponse, throwing when the call fails or returns no data. Args compares by value,
 * so two Args with the same signature and address are equal and hash alike.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException
import com.twitter.nft.subsystem.model.VerifyWalletResponse
import com.twitter.util.user.UserIdentifier

public class VerifyWalletRequest(private val userIdentifier: UserIdentifier) :
    BaseRequest<VerifyWalletRequest.Args, VerifyWalletResponse, VerifyWalletHttpRequest>() {

    public class Args {

        public final val signature: String

        public final val address: String

        public constructor(signature: String, address: String) {
            this@Args.signature = signature
            this@Args.address = address
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Args) {
                return false
            }
            if (signature != (other.signature)) {
                return false
            }
            if (address != (other.address)) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            // Example: if signature hashes to 2 and address to 5, the result is 2 * 31 + 5 = 67.
            var result: Int = signature.hashCode()
            val i2: Int = result * 31
            result = i2 + address.hashCode()
            return result
        }

        public override fun toString(): String {
            val signature: String = signature
            val address: String = address
            return "Args(signature=" + signature + ", address=" + address + ")"
        }
    }

    protected override fun createRequest(args: Args): VerifyWalletHttpRequest {
        val address: String = args.address
        // VerifyWalletHttpRequest takes the address first and the signature second, the reverse of
        // Args' constructor order.
        return VerifyWalletHttpRequest(address, args.signature)
    }

    protected override fun parseResponse(request: VerifyWalletHttpRequest): VerifyWalletResponse {
        if (!request.result.isSuccessful) {
            throw HttpRequestResultException.fromResult(request.result)
        }
        // A successful result with no data is treated as a failure and throws the same exception
        // type as an unsuccessful call.
        val response: VerifyWalletResponse? = request.result.data as VerifyWalletResponse?
        if (response == null) {
            throw HttpRequestResultException.fromResult(request.result)
        }
        return response
    }
}
