/*
 * Concrete LocalEntityStore for the manage feature that declares no members.
 */
package co.tallato.data.manage.local;

import co.tallato.data.data_store.local.LocalEntityStore;

public class ManageLocalEntityStore implements LocalEntityStore {
}
