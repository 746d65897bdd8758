/*
 * Declares the subscriptions local store as a plain LocalEntityStore with no added members.
 */
package co.tallato.data.subscriptions.local

import co.tallato.data.data_store.local.LocalEntityStore

interface SubscriptionsLocalEntityStore : LocalEntityStore
