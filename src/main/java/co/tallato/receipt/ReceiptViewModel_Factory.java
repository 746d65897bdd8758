/*
 * Builds ReceiptViewModel through its no-argument constructor, and each get() call returns a new
 * instance.
 */
package co.tallato.receipt;

import dagger.internal.Factory;

public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  @Override
  public ReceiptViewModel get() {
    return newReceiptViewModel();
  }

  public static ReceiptViewModel newReceiptViewModel() {
    return new ReceiptViewModel();
  }
}
