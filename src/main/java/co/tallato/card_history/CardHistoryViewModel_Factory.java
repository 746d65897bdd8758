/*
 * Builds a CardHistoryViewModel around a TransactionsUseCase. get() takes a use case from the
 * provider and passes it to the static newCardHistoryViewModel, so each get() call constructs a
 * new view model.
 */
package co.tallato.card_history;

import co.tallato.domain.interactor.manage.TransactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardHistoryViewModel_Factory implements Factory<CardHistoryViewModel> {
  private final Provider<TransactionsUseCase> useCaseProvider;

  public CardHistoryViewModel_Factory(Provider<TransactionsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardHistoryViewModel get() {
    return newCardHistoryViewModel(useCaseProvider.get());
  }

  public static CardHistoryViewModel newCardHistoryViewModel(TransactionsUseCase useCase) {
    return new CardHistoryViewModel(useCase);
  }
}
