/*
 * Receives each request's JsonResponse, split into success and error outcomes.
 */
package co.tallato.sdk.Api;

public interface JsonRestRequestListener {
    void onSuccessfulResponse(JsonResponse response);
    void onErroneousResponse(JsonResponse response);

}
