/*
 * Item holder whose constructor passes null to the AbstractMenuItemHolder constructor.
 */
package co.tallato.manage;

import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter;

class CardDetailsAdapter$CaredDetailsItemHolder extends AbstractMenuItemAdapter.AbstractMenuItemHolder {
  protected CardDetailsAdapter$CaredDetailsItemHolder() {
    super(null);
  }
}
