package co.tallato.domain.interactor.authentication

/**
 * Body of the rewards sign-in call; the user is known from the session, so it carries no fields.
 */
class VelociaLoginRequest
