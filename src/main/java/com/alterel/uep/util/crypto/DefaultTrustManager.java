/*
 * Implements X509 trust by deferring every check and the accepted-issuer list to the platform's
 * default trust manager, which is looked up once at construction. DefaultTrustSslSocketFactory
 * builds this manager and installs it in its own TLS context. Certificate chains are therefore
 * validated against the system certificate store rather than the keystore passed to that factory.
 */
package com.alterel.uep.util.crypto;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class DefaultTrustManager implements X509TrustManager
{
    final DefaultTrustSslSocketFactory factory;
    private final X509TrustManager systemTrustManager;

    DefaultTrustManager(DefaultTrustSslSocketFactory httpsfactory) throws NoSuchAlgorithmException, KeyStoreException
    {
        factory = httpsfactory;
        systemTrustManager = findSystemTrustManager();
    }

    // the platform's trust manager backed by the default certificate store
    private static X509TrustManager findSystemTrustManager() throws NoSuchAlgorithmException, KeyStoreException
    {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising with a null KeyStore makes the factory use the platform's default trust
        // store.
        trustManagerFactory.init((KeyStore) null);
        // The first X509 manager found is used; if there is none, construction fails with
        // KeyStoreException.
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers())
        {
            if (trustManager instanceof X509TrustManager)
            {
                return (X509TrustManager) trustManager;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    public X509Certificate[] getAcceptedIssuers()
    {
        return systemTrustManager.getAcceptedIssuers();
    }

    public void checkClientTrusted(X509Certificate chain[], String authType) throws CertificateException
    {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate chain[], String authType) throws CertificateException
    {
        systemTrustManager.checkServerTrusted(chain, authType);
    }
}
