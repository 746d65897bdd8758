/*
 * Declares calls to list subscriptions with an optional access token and to cancel one by uuid
 * with a Gson JsonObject body, both returning awaited Deferreds.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

interface SubscriptionsRepository : Repository {

    fun getSubscriptions(accessToken: String?): Deferred<BMResponse>

    fun cancelSubscriptions(
            uuid: String,
            cancelSubscription: JsonObject
    ): Deferred<BMResponse>

}
