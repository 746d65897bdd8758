/*
 * Local store subclass whose package-private constructor limits creation to this package, such as
 * its factory.
 */
package co.tallato.data.manage.local;

public class ManageLocalEntityStoreImpl extends ManageLocalEntityStore {

    ManageLocalEntityStoreImpl() {}

}
