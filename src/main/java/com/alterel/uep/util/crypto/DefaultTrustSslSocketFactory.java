/*
 * Provides an Apache HttpClient SSL socket factory whose sockets come from its own TLS SSLContext
 * backed by DefaultTrustManager, so server certificates are checked against the platform trust
 * store. The superclass still receives the keystore for its own setup. Both overridden
 * createSocket methods bypass the superclass and use sslContext.
 */
package com.alterel.uep.util.crypto;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class DefaultTrustSslSocketFactory extends SSLSocketFactory
{
    /**
     * Field initialisers run before the constructor body, so sslContext exists when init is
     * called; init must complete before any createSocket call.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public DefaultTrustSslSocketFactory(KeyStore keystore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
    {
        super(keystore);
        DefaultTrustManager trustManager = new DefaultTrustManager(this);
        sslContext.init(null, new TrustManager[] {trustManager}, null);
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
    {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    public Socket createSocket() throws IOException
    {
        return sslContext.getSocketFactory().createSocket();
    }
}
