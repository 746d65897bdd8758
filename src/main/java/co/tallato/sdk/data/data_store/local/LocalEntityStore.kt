/*
 * Empty marker interface that declares no members.
 */
package co.tallato.sdk.data.data_store.local

interface LocalEntityStore
