package co.tallato.domain.model.authentication

/**
 * One entry of a form field's "options" list; nothing reads its contents.
 */
class Option
