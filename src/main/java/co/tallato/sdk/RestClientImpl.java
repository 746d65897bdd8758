/*
 * Builds Retrofit API clients from static state that setApplication stores, so setApplication must
 * run before getRestClient, which reads the application's cache directory and the Conf. Each
 * getRestClient call builds a new OkHttp client with a disk cache, 60-second timeouts, an
 * interceptor that adds language and authorization headers, and optional body logging, then picks
 * the base URL from the Conf. Gson converts JSON through a snake_case naming policy.
 */
package co.tallato.sdk;

import android.app.Application;

import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.sdk.network_impl.API;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientImpl {

    private static Application application;
    private static Conf conf;
    private static boolean debug;
    private static final String AUTHORIZATION = "Authorization";
    private static String TAG = RestClientImpl.class.getSimpleName();

    /**
     * A stored auth token takes precedence over the client id; with neither, the Authorization
     * header is still added, with an empty value.
     */
    private static String getAuthorizationHeader() {
        if (TallatoSDK.SDKUtility.getAuthToken() != null) {
            return " Bearer " + TallatoSDK.SDKUtility.getAuthToken();
        } else if (TallatoSDK.SDKUtility.getClientId() != null) {
            return " Client client_id=" + TallatoSDK.SDKUtility.getClientId();
        } else {
            return "";
        }
    }

    static API getRestClient(boolean isOvertureUrl) {
        // 12 * 1024 * 1024 = 12,582,912 bytes of response cache in the app cache directory.
        int cacheSize = 12 * 1024 * 1024;
        Cache cache = new Cache(application.getCacheDir(), cacheSize);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // Runs on every request, so the token, client id and Conf are read when the
                    // request is sent, not when the client is built; header replaces an existing
                    // Accept-Language, while addHeader keeps any Authorization already present.
                    Request newRequest = chain.request().newBuilder()
                            .header("Accept-Language", supportedTransactionLocale(RestClientImpl.conf))
                            .addHeader(AUTHORIZATION, getAuthorizationHeader())
                            .build();
                    return chain.proceed(newRequest);
                }).cache(cache);

        if (RestClientImpl.debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }

        OkHttpClient client = builder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps Java field names to underscored JSON keys, e.g. a field authenticationMethod reads
        // and writes the key authentication_method.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));

        String url;

        if (isOvertureUrl) {
            url = conf.getDomain().getOvertureUrl();
            retrofitBuilder.baseUrl(url);
        } else {
            // Any exception on this chain, such as a null clients or customerMobile entry or a
            // null method, falls back to the overture URL.
            try {
                if (conf.getClients().getCustomerMobile().getAuthenticationMethod().equals("native")) {
                    url = conf.getDomain().getAccountsUrl();
                    retrofitBuilder.baseUrl(url);
                } else {
                    url = conf.getDomain().getOvertureUrl();
                    retrofitBuilder.baseUrl(url);
                }
            } catch (Exception e) {
                url = conf.getDomain().getOvertureUrl();
                retrofitBuilder.baseUrl(url);
            }
        }

        return retrofitBuilder.build().create(API.class);
    }

    public static void setApplication(Application application, Conf conf, boolean debug) {
        RestClientImpl.application = application;
        RestClientImpl.conf = conf;
        RestClientImpl.debug = debug;
    }

    /**
     * Loops over the organization's locales, building strings like "en" + "_US" = "en_US" to
     * compare with the device Locale.toString(), and matches only entries flagged default; both
     * the matched and the unmatched path end with the device default's language tag, e.g. "en-US".
     */
    private static String supportedTransactionLocale(Conf conf) {
        List<SupportedLocale> supportedLocales = conf.getOrganization().getSupportedLocales();
        Locale defaultLocale = Locale.getDefault();
        String supportedLocaleString = defaultLocale.toLanguageTag();
        Locale supportedLocale = null;

        for (SupportedLocale locale: supportedLocales) {
            String acceptedLocale = locale.getLanguageCode().concat("_"+locale.getCountryCode());
            String deviceLocale = defaultLocale.toString();
            if (acceptedLocale.equals(deviceLocale) && locale.isDefault()) {
                supportedLocale = defaultLocale;
            }
        }
        if (supportedLocale == null) {
            supportedLocale = Locale.forLanguageTag(supportedLocaleString);
        }
        return supportedLocale.toLanguageTag();
    }

}
