/*
 * Receives outcomes from BaseNetworkRequest: completion, a BMError, an unexpected failure or a
 * device clock error. BaseNetworkRequest itself calls neither of the two response methods.
 */
package co.tallato.sdk.network_impl;

import co.tallato.sdk.BMError;

import java.util.ArrayList;

public interface BaseNetworkRequestCallback {
    void onNetworkRequestSuccessfullyCompleted();

    void onNetworkRequestSuccessWithError(BMError error);

    void onNetworkRequestSuccessWithUnexpectedError();

    void onNetworkRequestSuccessWithDeviceTimeError();

    void onNetworkRequestSuccessWithResponse(Object object);

    <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> objectList);
}
