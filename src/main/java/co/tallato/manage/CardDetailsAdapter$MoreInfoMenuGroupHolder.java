/*
 * Group holder whose constructor passes null to the AbstractMenuGroupHolder constructor.
 */
package co.tallato.manage;

import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter;

class CardDetailsAdapter$MoreInfoMenuGroupHolder extends AbstractMenuGroupAdapter.AbstractMenuGroupHolder {
  protected CardDetailsAdapter$MoreInfoMenuGroupHolder() {
    super(null);
  }
}
