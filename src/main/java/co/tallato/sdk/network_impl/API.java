/*
 * Declares the Retrofit endpoints the SDK calls, each returning an RxJava Observable that performs
 * the HTTP request when subscribed. Pass endpoints yield a raw ResponseBody for the caller to
 * parse, while the rest yield a converted Response, the type BaseNetworkRequest subscribes to.
 * Path values fill the {name} placeholders, and each QueryMap entry becomes one query parameter.
 */
package co.tallato.sdk.network_impl;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.sdk.post_body.PostPassActivation;
import co.tallato.sdk.post_body.PostSearch;
import co.tallato.sdk.post_body.PutDefaultPaymentMethod;
import co.tallato.sdk.post_body.PutDeviceAppInstallations;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface API {

    /*
    * Passes
    * */
    @GET("/passes")
    Observable<ResponseBody> getAllPasses();

    /**
     * Activates several passes in one call, while the next endpoint activates one pass named by
     * its uuid; both send a PostPassActivation body.
     */
    @POST("/passes/multi/uses")
    Observable<ResponseBody> postMultiplePassActivation(@Body PostPassActivation postMultiplePassActivation);

    @POST("/passes/{pass_uuid}/uses")
    Observable<ResponseBody> postSinglePassActivation(@Path("pass_uuid") String passUuid,
                                             @Body PostPassActivation postToggle);

    /*
    * Orders
    * */
    @POST("/orders")
    Observable<Response> postOrder(@Body CreateOrder createOrder,
                                   @QueryMap Map<String, String> queries);

    /**
     * Reorders from an earlier receipt, using that receipt's uuid as the path segment and sending
     * no body.
     */
    @POST("/orders/{receiptUuid}/reorders")
    Observable<Response> postReOrder(@Path("receiptUuid") String receiptUuid,
                                     @QueryMap Map<String, String> queries);

    /**
     * Receipts are read from the same /orders path that postOrder writes to, told apart only by
     * GET versus POST.
     */
    @GET("/orders")
    Observable<Response> getReceipt(@QueryMap Map<String, String> queries);

    /*
    * User
    * */
    @GET("/users/self")
    Observable<Response> getUser();

    @PUT("/users")
    Observable<Response> updateUserLocale(@Body User user);

    /*
    * Device App Installations
    * */
    @POST("/device_app_installations")
    Observable<Response> postDeviceAppInstallation(@Body PutDeviceAppInstallations putDeviceAppInstallations);

    @PUT("/device_app_installations/self")
    Observable<Response> putDeviceAppInstallationSelf(@Body PutDeviceAppInstallations putDeviceAppInstallations);

    /*
    * Cards
    * */
    @GET("/private_keys")
    Observable<Response> getPrivateKey(@QueryMap Map<String, String> queries);

    @POST("/cards")
    Observable<Response> postCard(@Body PostCard postCard,
                                  @QueryMap Map<String, String> queries);

    /**
     * Cards are listed from /payment_methods but created and deleted under /cards, so a path
     * change has to be made per method.
     */
    @GET("/payment_methods")
    Observable<Response> getCards(@QueryMap Map<String, String> queries);

    @DELETE("/cards/{cardUUID}")
    Observable<Response> deleteCard(@Path("cardUUID") String cardUuid,
                                    @QueryMap Map<String, String> queries);

    /**
     * Sets the default payment method by PUT on the method's own uuid.
     */
    @PUT("/payment_methods/{paymentMethodUUID}")
    Observable<Response> saveDefaultPaymentMethod(@Path("paymentMethodUUID") String cardUuid,
                                                  @Body PutDefaultPaymentMethod putDefaultPaymentMethod);

    @POST("/product/search")
    Observable<Response> postProductSearch(@Body PostSearch postSearch);

    /**
     * Sends the same PostSearch body as postProductSearch, only under the /v3.0 path prefix.
     */
    @POST("/v3.0/product/search")
    Observable<Response> postSearch(@Body PostSearch postSearch);

    /**
     * Paging values travel as strings, and Retrofit leaves a query parameter out when its value is
     * null.
     */
    @GET("/v3.0/passes")
    Observable<ResponseBody> getAvailablePasses(@Query("status") String status,
                                                @Query("per_page") String perPage,
                                                @Query("page") String page);

    @GET("/visual_pass_templates/{template_uuid}")
    Observable<Response> getVisualPassTemplates(@Path("template_uuid") String templateUuid);

}
