/*
 * Assigns the two use cases of an existing NotificationSettingsViewModel, which its factory
 * constructs without arguments. injectMembers resolves the GetNotificationSettingsUseCase provider
 * and then the UpdateNotificationPermissionsUseCase provider, both stored by the constructor, and
 * passes each result to its own static setter. The setters can also be called separately with
 * instances the caller already holds.
 */
package co.tallato.notification_settings;

import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_MembersInjector implements MembersInjector<NotificationSettingsViewModel> {
  @Override
  public void injectMembers(NotificationSettingsViewModel instance) {
    // Each injectMembers call asks both providers again; whether instances are shared across view
    // models depends on the providers' bindings.
    injectGetNotificationSettingsUseCaseUseCase(instance, getNotificationSettingsUseCaseUseCaseProvider.get());
    injectUpdateNotificationPermissionsUseCase(instance, updateNotificationPermissionsUseCaseProvider.get());
  }

  public static void injectGetNotificationSettingsUseCaseUseCase(
      NotificationSettingsViewModel instance,
      GetNotificationSettingsUseCase getNotificationSettingsUseCaseUseCase) {
    // The field name matches the one the view model declares, and the field must be non-private
    // for this direct assignment.
    instance.getNotificationSettingsUseCaseUseCase = getNotificationSettingsUseCaseUseCase;
  }

  public static void injectUpdateNotificationPermissionsUseCase(
      NotificationSettingsViewModel instance,
      UpdateNotificationPermissionsUseCase updateNotificationPermissionsUseCase) {
    instance.updateNotificationPermissionsUseCase = updateNotificationPermissionsUseCase;
  }

  private final Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseUseCaseProvider;

  private final Provider<UpdateNotificationPermissionsUseCase> updateNotificationPermissionsUseCaseProvider;

  public NotificationSettingsViewModel_MembersInjector(
      Provider<GetNotificationSettingsUseCase> getNotificationSettingsUseCaseUseCaseProvider,
      Provider<UpdateNotificationPermissionsUseCase> updateNotificationPermissionsUseCaseProvider) {
    this.getNotificationSettingsUseCaseUseCaseProvider = getNotificationSettingsUseCaseUseCaseProvider;
    this.updateNotificationPermissionsUseCaseProvider = updateNotificationPermissionsUseCaseProvider;
  }
}
