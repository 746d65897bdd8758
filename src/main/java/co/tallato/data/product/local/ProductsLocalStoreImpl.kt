/*
 * Local product store implementation that adds no members or behaviour.
 */
package co.tallato.data.product.local

class ProductsLocalStoreImpl : ProductsLocalEntityStore {
}
