/*
 * Implements X509TrustManager by forwarding the client check, the server check and the issuer
 * query to the platform's default X509 trust manager. The delegate is resolved once per instance
 * when the field is initialised, so constructing this class fails at once if no such manager
 * exists.
 */
package websocket;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PermissiveTrustManager implements X509TrustManager {
   private final X509TrustManager delegate = platformTrustManager();

   // Certificates are validated against the platform's default trust store.
   private static X509TrustManager platformTrustManager() {
      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null KeyStore makes the factory load the platform's default trust material; the first
         // X509TrustManager among its managers is the one used.
         factory.init((KeyStore) null);
         for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
               return (X509TrustManager) manager;
            }
         }
      } catch (GeneralSecurityException exception) {
         // An unavailable algorithm and a failed init both surface as an IllegalStateException
         // thrown from the field initialiser, and so from the constructor.
         throw new IllegalStateException(exception);
      }
      throw new IllegalStateException("No X509TrustManager available");
   }

   public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      this.delegate.checkClientTrusted(chain, authType);
   }

   public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      this.delegate.checkServerTrusted(chain, authType);
   }

   public final X509Certificate[] getAcceptedIssuers() {
      return this.delegate.getAcceptedIssuers();
   }
}
