/*
 * Builds AccountPhotoViewModel instances for Dagger from providers of the GetUserPhoto and
 * SetUserPhoto use cases. get fetches one value from each provider and passes both to the static
 * creator, which calls the constructor, so every call to get returns a new view model.
 */
package co.tallato.userphoto;

import javax.inject.Provider;

import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;

import dagger.internal.Factory;

public final class AccountPhotoViewModel_Factory implements Factory<AccountPhotoViewModel> {
  private final Provider<GetUserPhoto> getUserPhotoProvider;
  private final Provider<SetUserPhoto> setUserPhotoProvider;

  public AccountPhotoViewModel_Factory(Provider<GetUserPhoto> getUserPhotoProvider,
      Provider<SetUserPhoto> setUserPhotoProvider) {
    this.getUserPhotoProvider = getUserPhotoProvider;
    this.setUserPhotoProvider = setUserPhotoProvider;
  }

  @Override
  public AccountPhotoViewModel get() {
    return newAccountPhotoViewModel(getUserPhotoProvider.get(), setUserPhotoProvider.get());
  }

  /**
   * Callable without a factory when both use cases are already at hand. The argument order must
   * match the constructor's.
   */
  public static AccountPhotoViewModel newAccountPhotoViewModel(GetUserPhoto getUserPhoto,
      SetUserPhoto setUserPhoto) {
    return new AccountPhotoViewModel(getUserPhoto, setUserPhoto);
  }
}
