/*
 * Empty abstract base typed by query Q and result R, which UseCaseV2 fixes to a Result.
 */
package co.tallato.domain.interactor

abstract class BaseUseCase<Q, R>
