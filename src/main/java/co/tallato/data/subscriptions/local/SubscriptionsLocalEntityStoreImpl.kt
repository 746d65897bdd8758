/*
 * Implements the subscriptions local store with an empty class body.
 */
package co.tallato.data.subscriptions.local

class SubscriptionsLocalEntityStoreImpl : SubscriptionsLocalEntityStore
