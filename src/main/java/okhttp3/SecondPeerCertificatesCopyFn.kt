/*
 * Acts as a constant supplier: invoking it returns the certificate list passed to the constructor,
 * without copying or changing it.
 */
package okhttp3

import java.security.cert.Certificate
import kotlin.jvm.functions.Function0

class SecondPeerCertificatesCopyFn(
    private val peerCertificatesCopy: List<Certificate>
) : Function0<List<Certificate>> {
    override fun invoke(): List<Certificate> =
        peerCertificatesCopy
}
