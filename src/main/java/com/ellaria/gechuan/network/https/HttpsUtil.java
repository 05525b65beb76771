/*
 * Reads a PKCS12 client keystore from the classpath resource /assets/client.p12 and exposes it in
 * two ways: as a private key and single-certificate array kept on one shared instance, or as an
 * SSLSocketFactory that presents that key as the client identity. getCertificates and
 * getPrivateKey return null until loadCertificateAndPrivateKey stores a key. setCertificateEntry
 * rereads the file on its own and leaves those fields untouched. Both loaders print caught
 * exceptions and report failure as false or null instead of throwing.
 */
package com.ellaria.gechuan.network.https;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpsUtil {

    @SuppressLint("StaticFieldLeak")
    private static HttpsUtil httpsUtil;

    //证书
    private X509Certificate[] mCertificates;
    //私钥
    private PrivateKey mPrivateKey;

    /**
     * The outer null check lets every call after the first skip the lock, and the inner check
     * stops two threads that both saw null from each building an instance.
     */
    public static HttpsUtil getInstance() {
        if (httpsUtil == null) {
            synchronized (HttpsUtil.class) {
                if (httpsUtil == null) {
                    httpsUtil = new HttpsUtil();
                }
            }
        }
        return httpsUtil;
    }

    public X509Certificate[] getCertificates() {
        return mCertificates;
    }

    public PrivateKey getPrivateKey() {
        return mPrivateKey;
    }

    //加载个人证书中的私钥
    public boolean loadCertificateAndPrivateKey() {
        InputStream inputStream = null;

        try {
            // A missing resource gives a null stream, which KeyStore.load treats as a request for
            // an empty keystore. The failure then surfaces only when nextElement finds no alias
            // and throws, so the method returns false.
            inputStream = getClass().getResourceAsStream("/assets/client.p12");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            char[] nPassword = "<KEYSTORE_PASSWORD>".toCharArray();//个人证书的密码
            keyStore.load(inputStream, nPassword);
            Enumeration<String> enumeration = keyStore.aliases();
            // 取第一个别名，证书库为空时抛出异常
            String keyAlias = enumeration.nextElement();
            //获取私钥
            Key key = keyStore.getKey(keyAlias, nPassword);
            // When the first alias holds no private key, the fields keep their previous values but
            // the method still returns true.
            if (key instanceof PrivateKey) {
                mPrivateKey = (PrivateKey) key;
                Certificate cert = keyStore.getCertificate(keyAlias);
                mCertificates = new X509Certificate[1];
                //获取证书 mCertificates
                mCertificates[0] = (X509Certificate) cert;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // A return inside finally replaces the pending result, so a failed close turns an
            // otherwise successful load into false.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }

        }
    }

    public SSLSocketFactory setCertificateEntry() {
        InputStream inputStream = null;
        SSLSocketFactory sslSocketFactory = null;
        try {
            inputStream = getClass().getResourceAsStream("/assets/client.p12");

            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            char[] nPassword = "<KEYSTORE_PASSWORD>".toCharArray();
            keyStore.load(inputStream, nPassword);

            // init recovers keys with the same password as the store, so a key entry protected by
            // a different password raises UnrecoverableKeyException and the method returns null.
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
            keyManagerFactory.init(keyStore, nPassword);

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(keyManagerFactory.getKeyManagers(), null, new SecureRandom());

            sslSocketFactory = sslContext.getSocketFactory();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Discards a factory that was already built, so a close failure also leaves the
                // caller with null.
                sslSocketFactory = null;
            }
        }
        return sslSocketFactory;
    }

}
