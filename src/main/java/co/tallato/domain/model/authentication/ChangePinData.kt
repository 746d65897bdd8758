/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package co.tallato.domain.model.authentication

class ChangePinData
