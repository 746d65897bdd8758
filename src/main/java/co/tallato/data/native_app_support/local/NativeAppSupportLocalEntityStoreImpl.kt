/*
 * Empty implementation of the local native app support store contract.
 */
package co.tallato.data.native_app_support.local

class NativeAppSupportLocalEntityStoreImpl : NativeAppSupportLocalEntityStore
