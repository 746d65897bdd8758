/*
 * Declares the Overture HTTP endpoints for Retrofit: payment methods, PayPal accounts, voucher and
 * promo codes, orders and payments, pass activation, fare media and wallet load configuration.
 * Every method returns an RxJava Observable, mostly wrapping BMResponse, so a request is sent when
 * the Observable is subscribed to. Paths that begin with a slash resolve from the root of the base
 * URL's host. Paths without one are resolved relative to the base URL's path, so the two styles
 * can reach different URLs under the same base.
 */
package co.tallato.data.net;

import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.IdealResult;
import co.tallato.sdk.post_body.MakePayment;
import co.tallato.sdk.post_body.PostPassActivation;
import co.tallato.sdk.post_body.PostPaymentMethod;
import co.tallato.sdk.post_body.PutDefaultPaymentMethod;

import com.google.gson.JsonObject;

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
import retrofit2.http.Tag;

import rx.Observable;

public interface OvertureRestApi {

  @GET("accepted_payment_methods")
  Observable<BMResponse> getAcceptedPaymentMethods(
      @Query("organization_uuid") String organizationUuid
  );

  @GET("paypal_client_token")
  Observable<BMResponse> getPayPalClientToken(
  );

  /**
   * The leading slash sends this to the host root, while addPaymentMethod below uses a relative
   * v2.0 path.
   */
  @GET("/v2.0/payment_methods")
  Observable<BMResponse> getPaymentMethodsv2(
      @Query("organization_uuid") String organizationUuid
  );

  @POST("v2.0/payment_methods")
  Observable<Data> addPaymentMethod(
      @Body PostPaymentMethod token
  );

  @PUT("v4.0/payment_methods")
  Observable<BMResponse> saveDefaultPaymentMethod(
      @Body PutDefaultPaymentMethod request
  );

  /**
   * The passed value fills the {uuid} segment that identifies the payment method to delete.
   */
  @DELETE("v2.0/payment_methods/{uuid}")
  Observable<BMResponse> deletePaymentMethod(
      @Path("uuid") String organizationUuid
  );

  /**
   * The PayPal payment method token is placed directly in the path segment.
   */
  @DELETE("paypal_accounts/{braintree_paypal_payment_method_token}")
  Observable<Data> deletePayPalAccount(
          @Path("braintree_paypal_payment_method_token") String braintree_paypal_payment_method_token
  );

  @POST("paypal_accounts")
  Observable<BMResponse> addPayPalAccount(
      @Body JsonObject paypalPaymentToken
  );

  /**
   * The converter serializes the map as the request body, one field per entry.
   */
  @POST("/offer_code")
  Observable<BMResponse> postVoucherCode(
      @Body Map<String, String> promoCode
  );

  @POST("/v3.0/orders")
  Observable<BMResponse> createOrder(
      @Body CreateOrder post,
      @Tag String json
  );

  /**
   * order_uuid selects the order that is updated with the payment body, and the json string is
   * attached as a request tag as in createOrder.
   */
  @PUT("/v3.0/orders/{order_uuid}")
  Observable<BMResponse> makePayment(
      @Path("order_uuid") String order_uuid,
      @Body MakePayment post,
      @Tag String json
  );

  /**
   * Returns the raw ResponseBody instead of BMResponse, so the caller reads and closes the body
   * itself.
   */
  @POST("/passes/{pass_uuid}/uses")
  Observable<ResponseBody> deepLinkPassActivation(
      @Path("pass_uuid") String pass_uuid,
      @Body PostPassActivation post
  );

  /**
   * Each map entry becomes one query parameter.
   */
  @GET("/faremedia")
  Observable<BMResponse> getFareMedium(@QueryMap Map<String, String> params);

  @POST("/v2.0/carts")
  Observable<BMResponse> applyPromoCode(@Body ApplyPromoCode post);

  @GET("/use_screen_visual_validations")
  Observable<BMResponse> getFareMediumVisualValidationsConfig();

  /**
   * Posts to the unversioned orders path and adds each entry of queryParams to the URL.
   */
  @POST("/orders")
  Observable<BMResponse> postPurchaseOrder(@Body CreateOrder createOrder, @QueryMap Map<String, String> queryParams);

  @GET("/faremedia/{fm_uuid}/fares")
  Observable<BMResponse> getFareMediumContents(@Path("fm_uuid") String fm_uuid);

  @POST("/orders/payment/details")
  Observable<BMResponse> updateIdealResult(@Body IdealResult result);

  @GET("wallet/merchant/load_config")
  Observable<BMResponse> getLoadMoneyToWalletConfig(@QueryMap Map<String,String> map);

}
