package co.tallato.data.authentication.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Interface for managing authentication data stored locally
 */
interface AuthenticationLocalEntityStore : LocalEntityStore
