/*
 * Supplies VoucherRedeemRepository by feeding a VoucherRedeemRepositoryImpl from the provider into
 * RepositoryModule.providesVoucherRedeemRepository and returning its non-null answer.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl;
import co.tallato.domain.repository.VoucherRedeemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding VoucherRedeemRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesVoucherRedeemRepositoryFactory implements Factory<VoucherRedeemRepository> {
  private final RepositoryModule module;

  /**
   * The implementation source, consulted only inside get, once per call.
   */
  private final Provider<VoucherRedeemRepositoryImpl> provider;

  public RepositoryModule_ProvidesVoucherRedeemRepositoryFactory(RepositoryModule module, Provider<VoucherRedeemRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Without caching, repeated calls can yield distinct objects unless the provider or module hands
   * back a shared one. A null module result throws NullPointerException.
   */
  @Override
  public VoucherRedeemRepository get() {
    return Preconditions.checkNotNull(module.providesVoucherRedeemRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesVoucherRedeemRepositoryFactory create(RepositoryModule module, Provider<VoucherRedeemRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesVoucherRedeemRepositoryFactory(module, provider);
  }
}
