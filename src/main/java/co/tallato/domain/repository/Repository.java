/*
 * Contract for registering and unregistering a UseCase with a repository.
 */
package co.tallato.domain.repository;

import co.tallato.domain.interactor.UseCase;

public interface Repository {
    void unregister(UseCase retrievesTicketsUseCase);

    void register(UseCase retrievesTicketsUseCase);
}
