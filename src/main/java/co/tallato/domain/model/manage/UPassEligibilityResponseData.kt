package co.tallato.domain.model.manage

/**
 * Answer of the institution account validation; only its presence is read.
 */
class UPassEligibilityResponseData
