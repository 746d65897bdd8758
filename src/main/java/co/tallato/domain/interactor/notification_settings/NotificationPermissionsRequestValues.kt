package co.tallato.domain.interactor.notification_settings

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes

/**
 * Class to contain request values for [UpdateNotificationPermissionsUseCase]
 *
 */

class NotificationPermissionsRequestValues(val notificationSettingTypes: NotificationSettingTypes) : UseCase.RequestValues
