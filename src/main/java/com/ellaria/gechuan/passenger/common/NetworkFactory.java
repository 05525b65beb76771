/*
 * Builds Retrofit service proxies over an OkHttp client that carries the app's request and
 * response interceptors and full-body logging. When HttpsUtil supplies a custom TLS socket
 * factory, the client uses it together with the platform trust manager. Responses are parsed with
 * FastJson and calls are adapted to RxJava, and a separate helper builds multipart image parts.
 */
package com.ellaria.gechuan.passenger.common;

import android.text.TextUtils;

import com.ellaria.gechuan.network.Interceptor.ReceivedInterceptor;
import com.ellaria.gechuan.network.Interceptor.RequestInterceptor;
import com.ellaria.gechuan.network.converter.FastJsonConverterFactory;
import com.ellaria.gechuan.network.https.HttpsUtil;
import com.ellaria.gechuan.utils.PreferenceHelper;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class NetworkFactory {

    public static MultipartBody.Part createImagePart(String name, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
    }

    /** The platform's trust manager, the one the socket factory's context checks the server with. */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initialises the factory with the platform's default CA certificates,
            // and the first manager returned is cast to X509TrustManager.
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T createService(Class<T> serviceClass, String baseUrl, PreferenceHelper utils) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in the order they are added, so logging sees each request after the two
        // app interceptors have processed it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedInterceptor(utils))
                .addInterceptor(new RequestInterceptor(utils))
                .addInterceptor(logging);

        SSLSocketFactory sslSocketFactory = HttpsUtil.getInstance().setCertificateEntry();

        // Without a socket factory from HttpsUtil, the client keeps OkHttp's default TLS setup.
        if (null != sslSocketFactory) {
            builder
                    .hostnameVerifier((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
                    .sslSocketFactory(sslSocketFactory, defaultTrustManager());
        }

        OkHttpClient client = builder.build();

        // Retrofit rejects an empty base URL, so a placeholder is used, and relative paths then
        // resolve against localhost.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://localhost/";
        }

        Retrofit.Builder builder2 = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = builder2.build();

        return retrofit.create(serviceClass);
    }
}
