/*
 * Builds one shared OkHttpClient when the class is first loaded. The client logs full request and
 * response bodies through HttpResponseConverter.logMessage, and it uses an SSL socket factory
 * built from the platform's default trust managers. If the SSL setup throws, the error is logged
 * and the client is built without that factory. The main-thread Handler is created in the same
 * initializer.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import common.AppUtils;

public abstract class HttpClientHolder {
   /**
    * Not final, so other code can replace the client after class initialization.
    */
   public static OkHttpClient httpClient;
   public static final Handler mainHandler;

   static {
      // Bound to the main looper, whichever thread first loads this class.
      mainHandler = new Handler(Looper.getMainLooper());
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpResponseConverter::logMessage);
      HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
      if (level != null) {
         loggingInterceptor.setLevel(level);
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         builder.addInterceptor(loggingInterceptor);
         // build().newBuilder() gives a builder that already carries the logging interceptor.
         builder = builder.build().newBuilder();

         try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            trustManagerFactory.init((KeyStore)null);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            if (socketFactory != null) {
               // The first trust manager is cast to X509TrustManager, because OkHttp takes it
               // together with the socket factory.
               builder.sslSocketFactory(socketFactory, (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);
            } else {
               throw new NullPointerException("sslSocketFactory == null");
            }
         } catch (Exception e) {
            // Any exception is logged under the tag HttpUtil and swallowed, so the builder keeps
            // its default SSL settings.
            StringBuilder message = new StringBuilder();
            message.append("setClientSSL() :");
            message.append(e.getMessage());
            AppUtils.log("HttpUtil", message.toString());
         }

         httpClient = builder.build();
      } else {
         throw new NullPointerException("level == null. Use Level.NONE instead.");
      }
   }
}
