/*
 * Wraps a fixed certificate list as a no-argument function that returns the same list reference on
 * every call.
 */
package okhttp3

import java.security.cert.Certificate
import kotlin.jvm.functions.Function0

class PeerCertificatesCopyFn(
    private val peerCertificatesCopy: List<Certificate>
) : Function0<List<Certificate>> {
    override fun invoke(): List<Certificate> =
        peerCertificatesCopy
}
