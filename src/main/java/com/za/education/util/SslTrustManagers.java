/*
 * Creates trust managers from the platform's default TrustManagerFactory, initialised with the
 * system trust store.
 */
package com.za.education.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * 下载用的证书管理器：服务器证书按系统默认方式校验
 */
public class SslTrustManagers {

    public static TrustManager[] createTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            // Checked security exceptions are rethrown unchecked, so callers need no try/catch.
            throw new IllegalStateException(e);
        }
    }
}
