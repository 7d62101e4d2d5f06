package okhttp3

import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0

/**
 * The pinner's own chain cleaner is internal to okhttp, so the cleaner comes in public form:
 * OkHttpClient.certificateChainCleaner, or CertificateChainCleaner.get(trustManager).
 */
class CleanedPeerCertificatesFn(
    private val certificateChainCleaner: CertificateChainCleaner?,
    private val peerCertificates: List<Certificate>,
    private val hostname: String
) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        val list =
            certificateChainCleaner?.clean(peerCertificates, hostname) ?: peerCertificates
        // Without a cleaner, the raw peer chain is used; any entry that is not an X509Certificate
        // makes the cast throw.
        return list.map { it as X509Certificate }
    }
}
