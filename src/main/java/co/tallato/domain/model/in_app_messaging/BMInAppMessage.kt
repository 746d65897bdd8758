package co.tallato.domain.model.in_app_messaging

/**
 * Model class for in-app messaging
 */

data class BMInAppMessage(
    var dialogTitle: String? = null,
    var dialogBody: String? = null,
    var primaryButtonText: String? = null,
    var imageUrl: String? = null
)
