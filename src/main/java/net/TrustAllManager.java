/*
 * X509TrustManager that hands every check to the platform's default X509 trust manager, looking it
 * up again on each call. A rejected certificate surfaces as IllegalArgumentException wrapping the
 * CertificateException. A failed lookup surfaces as IllegalStateException.
 */
package net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
   /**
    * Shared empty array returned when the platform reports null issuers.
    */
   public static final X509Certificate[] NO_CERTS = new X509Certificate[0];

   @Override
   public final void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
      try {
         platformTrustManager().checkClientTrusted(x509Certificates, s);
      } catch (CertificateException e) {
         throw new IllegalArgumentException(e);
      }
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
      try {
         platformTrustManager().checkServerTrusted(x509Certificates, s);
      } catch (CertificateException e) {
         throw new IllegalArgumentException(e);
      }
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
      X509Certificate[] issuers = platformTrustManager().getAcceptedIssuers();
      return issuers != null ? issuers : NO_CERTS;
   }

   /**
    * Creates and initializes a new factory on every call, with the default algorithm and the
    * system key store.
    */
   private static X509TrustManager platformTrustManager() {
      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         factory.init((KeyStore)null);
         // Returns the first X509TrustManager the factory offers; if it offers none, the exception
         // at the end is thrown.
         for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
               return (X509TrustManager)manager;
            }
         }
      } catch (GeneralSecurityException e) {
         throw new IllegalStateException(e);
      }

      throw new IllegalStateException("No X509TrustManager available");
   }
}
