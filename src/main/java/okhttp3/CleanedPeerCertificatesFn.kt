package okhttp3

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0

class CleanedPeerCertificatesFn(
    private val certificatePinner: CertificatePinner,
    private val peerCertificates: List<Certificate>,
    private val hostname: String
) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        val list =
            certificatePinner.certificateChainCleaner?.clean(hostname, peerCertificates) ?: peerCertificates
        // Without a cleaner, the raw peer chain is used; any entry that is not an X509Certificate
        // makes the cast throw.
        return list.map { it as X509Certificate }
    }
}
