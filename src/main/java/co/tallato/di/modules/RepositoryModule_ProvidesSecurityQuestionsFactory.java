/*
 * Binds SecurityQuestionRepository through RepositoryModule.providesSecurityQuestions, which
 * receives the SecurityQuestionRepositoryImpl supplied by the provider. It returns the module's
 * result once null is ruled out.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl;
import co.tallato.domain.repository.SecurityQuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SecurityQuestionRepository through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RepositoryModule_ProvidesSecurityQuestionsFactory implements Factory<SecurityQuestionRepository> {
  private final RepositoryModule module;

  /**
   * Yields the SecurityQuestionRepositoryImpl argument and is asked again on every get.
   */
  private final Provider<SecurityQuestionRepositoryImpl> provider;

  public RepositoryModule_ProvidesSecurityQuestionsFactory(RepositoryModule module, Provider<SecurityQuestionRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * No result is remembered between calls. A null from providesSecurityQuestions makes
   * checkNotNull throw NullPointerException with the message below.
   */
  @Override
  public SecurityQuestionRepository get() {
    return Preconditions.checkNotNull(module.providesSecurityQuestions(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesSecurityQuestionsFactory create(RepositoryModule module, Provider<SecurityQuestionRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesSecurityQuestionsFactory(module, provider);
  }
}
