/*
 * Supplies SecurityQuestionLocalEntityStoreImpl instances to Dagger; since the store takes no
 * arguments, the factory is stateless and create() hands out a single static instance.
 */
package co.tallato.data.securityquestions.local;

import dagger.internal.Factory;

public final class SecurityQuestionLocalEntityStoreImpl_Factory implements Factory<SecurityQuestionLocalEntityStoreImpl> {
  private static final SecurityQuestionLocalEntityStoreImpl_Factory INSTANCE = new SecurityQuestionLocalEntityStoreImpl_Factory();

  @Override
  public SecurityQuestionLocalEntityStoreImpl get() {
    return new SecurityQuestionLocalEntityStoreImpl();
  }

  public static SecurityQuestionLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
