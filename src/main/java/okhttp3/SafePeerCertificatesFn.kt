/*
 * Wraps another certificate-list function: calling it returns that function's result, or an empty
 * list if it throws SSLPeerUnverifiedException, while any other exception still propagates.
 */
package okhttp3

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.functions.Function0

class SafePeerCertificatesFn(
    private val peerCertificatesFn: Function0<List<Certificate>>
) : Function0<List<Certificate>> {
    override fun invoke(): List<Certificate> {
        try {
            return peerCertificatesFn()
        } catch (e: SSLPeerUnverifiedException) {
            return emptyList()
        }
    }
}
