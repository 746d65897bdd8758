/*
 * Builds the app's HTTP stack for injection: one OkHttpClient with a disk cache, fixed timeouts
 * and two interceptors, plus Retrofit instances over it for the two base URLs passed to the
 * constructor, each with either an RxJava or a coroutine call adapter. The first interceptor adds
 * Accept-Language and Authorization headers to every request. The second watches for 401 responses
 * and, once per rejected session, logs out and opens AuthenticationActivity. The deep-link token
 * passes from a String request tag to the Authorization header through a thread-local in the
 * companion, and is written and read within the same intercept call.
 */
package co.tallato.di.modules

import android.app.Application
import android.content.Intent
import co.tallato.CustomerMobileApp
import co.tallato.authentication.AuthenticationActivity
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.net.manager.NetworkManagerImpl
import co.tallato.helpers.GsonFactory
import co.tallato.helpers.RxUtils
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.config.Conf
import co.tallato.sdk.model.config.SupportedLocale
import co.tallato.sdk.network_impl.API
import co.tallato.sdk.network_impl.BMNetwork
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * baseUrl feeds the two Overture Retrofit providers and accountUrl feeds the two account ones;
 * Retrofit's builder rejects a base URL whose path does not end in a slash.
 */
@Module
class NetworkModule(private val baseUrl: String, private val accountUrl: String) {

    @Provides
    fun provideNetworkManger(application: Application): NetworkManager {
        return NetworkManagerImpl(application)
    }

    @Provides
    fun provideOvertureRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        return retrofit
    }

    @Provides
    fun providesRxUtils(): RxUtils {
        return RxUtils.instance
    }

    @Provides
    fun providesOkHttpCache(application: Application): Cache {
        // 12 * 1024 * 1024 = 12,582,912 bytes; OkHttp evicts cached responses once the directory
        // grows past this size.
        val DISK_CACHE_SIZE = (12 * 1024 * 1024).toLong()
        // The cache sits in the app's private cache directory, which Android may clear when
        // storage runs low.
        val cacheDir: File = application.cacheDir
        return Cache(cacheDir, DISK_CACHE_SIZE)
    }

    @Provides
    fun providesOkHttpClient(cache: Cache, context: Application): OkHttpClient {
        val CONNECTION_TIME_OUT_TIME = TimeUnit.MILLISECONDS
        // Both values are 60,000 ms, so connecting and each read may take up to 60 seconds.
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(60000, CONNECTION_TIME_OUT_TIME)
                .readTimeout(60000, CONNECTION_TIME_OUT_TIME)
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // A String tag on the request selects the deep-link token for this call. A
                        // request without a String tag sets it back to null. The token is kept per
                        // thread, so each request builds its header from its own value.
                        deepLinkToken = chain.request().tag(String::class.java)
                        // header replaces any Accept-Language already on the request, while
                        // addHeader appends a further Authorization value if the caller already
                        // set one.
                        val request: Request = chain.request()
                                .newBuilder()
                                .header("Accept-Language", supportedTransactionLocale())
                                .addHeader("Authorization", authorizationHeader)
                                .build()
                        return chain.proceed(request)
                    }
                }).cache(cache)

        // On a rejected session, log out once and send the user back to sign-in
        okHttpClient.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalResponse = chain.proceed(chain.request())
                if (originalResponse.code == 401) {
                    // Requests sent with no auth token, such as client-id calls, get their 401
                    // passed back untouched. Once the flag is set, later 401s also pass through,
                    // so the logout does not repeat.
                    if (TallatoSDK.SDKUtility.getAuthToken() != null && !TallatoSDK.SDKUtility.getUnAuthorisedErrorStatus()) {
                        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
                        TallatoSDK.SDKUtility.setUnAuthorisedErrorStatus(true)
                        TallatoSDK.logout(context)
                        val intent = Intent(context, AuthenticationActivity::class.java)
                        intent.putExtra("origin", "use_tickets")
                        // NEW_TASK is needed to start an activity from an Application context, and
                        // CLEAR_TASK drops the existing back stack so the user cannot navigate
                        // back into signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }

                }
                // The 401 response still reaches the caller, so its own error handling runs as
                // well.
                return originalResponse
            }
        })

        // Application interceptors run in the order they were added, so headers are set before the
        // 401 check; the response cache sits below both.
        return okHttpClient.build()
    }

    @Provides
    fun providesBmNetwork(context: Application, api: API): BMNetwork {
        // The token is read once, when Dagger calls this provider, and its value is passed into
        // BMNetwork.
        val authToken = TallatoSDK.SDKUtility.getAuthToken()
        return BMNetwork(context, api, authToken)
    }

    @Provides
    fun providesGson(): Gson {
        return GsonFactory.getGson()
    }

    @Provides
    fun provideAccountRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder().client(okHttpClient).baseUrl(accountUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        return retrofit
    }

    @Provides
    fun provideCoroutineOvertureRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit
    }

    @Provides
    fun provideCoroutineAccountRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder().client(okHttpClient).baseUrl(accountUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit
    }


    companion object {
        private val deepLinkTokenHolder = ThreadLocal<String?>()
        private var deepLinkToken: String?
            get() = deepLinkTokenHolder.get()
            set(value) = deepLinkTokenHolder.set(value)

        /**
         * Worked out again on every request. With auth token "abc" and deep-link token "xyz" it
         * gives " Bearer abc;Deep_Link_Token deep_link_code=xyz". With only client id "c1" it
         * gives " Client client_id=c1". With neither, it gives an empty string.
         */
        private val authorizationHeader: String
            get() {
                return if (TallatoSDK.SDKUtility.getAuthToken() != null) {
                    if (deepLinkToken != null) {
                        " Bearer " + TallatoSDK.SDKUtility.getAuthToken() + ";Deep_Link_Token deep_link_code=" + deepLinkToken
                    } else {
                        " Bearer " + TallatoSDK.SDKUtility.getAuthToken()
                    }
                } else if (TallatoSDK.SDKUtility.getClientId() != null) {
                    " Client client_id=" + TallatoSDK.SDKUtility.getClientId()
                } else {
                    ""
                }
            }
    }

    /**
     * Chooses Accept-Language from the device default locale. If a supported locale marked default
     * matches it, for example languageCode "en" and countryCode "US" against a default whose
     * toString is "en_US", the default locale is used directly. Otherwise the default's language
     * tag is parsed back into a Locale. Either path returns a tag such as "en-US".
     */
    private fun supportedTransactionLocale(): String {
        // Throws NullPointerException when no app configuration has been loaded yet.
        val conf: Conf = CustomerMobileApp.getConf()!!
        val supportedLocales: List<SupportedLocale> = conf.organization.supportedLocales
        val defaultLocale = Locale.getDefault()
        val languageTag = defaultLocale.toLanguageTag()
        var tempLocale: Locale? = null
        for (supportedLocale in supportedLocales) {
            if (supportedLocale.languageCode + "_" + supportedLocale.countryCode
                == defaultLocale.toString()
                && supportedLocale.isDefault) {
                tempLocale = defaultLocale
            }
        }
        if (tempLocale == null) {
            tempLocale = Locale.forLanguageTag(languageTag)
        }
        return tempLocale!!.toLanguageTag()
    }
}
