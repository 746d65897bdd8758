/*
 * Local product store contract, extending LocalEntityStore with no members of its own.
 */
package co.tallato.data.product.local

import co.tallato.data.data_store.local.LocalEntityStore

interface ProductsLocalEntityStore : LocalEntityStore {
}
