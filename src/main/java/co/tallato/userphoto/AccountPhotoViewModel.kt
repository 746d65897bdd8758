/*
 * Fetches and uploads the user photo through two use cases, running each call as a coroutine in
 * uiScope and publishing the outcome to LiveData for the UI. A load writes to setUserPhotoLiveData
 * and substitutes a placeholder photo with status MISSING on failure. An upload writes to
 * uploadUserPhoto on success, and on failure it pushes the first error to the inherited
 * errorLiveData.
 */
package co.tallato.userphoto

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.userphoto.GetUserPhoto
import co.tallato.domain.interactor.userphoto.PhotoRequestValues
import co.tallato.domain.interactor.userphoto.SetUserPhoto
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.userphoto.UserPhoto
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * AccountPhotoViewModel: used for getting/setting user photos
 */
class AccountPhotoViewModel(
  private val getUserPhotoUseCase: GetUserPhoto,
  private val setUserPhotoUseCase: SetUserPhoto
) : BaseViewModel() {

  /**
   * Lazy, so the LiveData is created on first access. It holds null when a successful response
   * carries no photo.
   */
  val setUserPhotoLiveData: MutableLiveData<UserPhoto> by lazy {
    MutableLiveData<UserPhoto>()
  }

  val uploadUserPhoto: MutableLiveData<UserPhoto> by lazy {
    MutableLiveData<UserPhoto>()
  }

  init {
    CustomerMobileApp.component.inject(this)
  }


  /**
   * Each call launches a new coroutine and earlier ones are not cancelled, so when calls overlap,
   * the last to finish sets the value.
   */
  fun loadUserPhoto(): Job = uiScope.launch {
    when (val result = getUserPhotoUseCase(UseCase.EmptyRequestValues())) {
      is Result.Success -> setUserPhotoLiveData.value = (result.data as UserPhotoResponse?)?.userPhoto
      is Result.Failure -> setUserPhotoLiveData.value = UserPhoto(status = "MISSING")
      else -> Timber.d("UnImplemented else block: AccountPhotoViewModel loadUserPhoto")
    }
  }

  /**
   * On failure only the first error in the list is forwarded. On success the value may be null if
   * the response or its photo is absent.
   */
  fun uploadUserPhoto(filePath: String): Job = uiScope.launch {
    when (val result = setUserPhotoUseCase(PhotoRequestValues(filePath))) {
      is Result.Success -> uploadUserPhoto.value = (result.data as UserPhotoResponse?)?.userPhoto
      is Result.Failure -> (errorLiveData as MutableLiveData<BMError>).value = result.bmError.first()
      else -> Timber.d("UnImplemented else block: AccountPhotoViewModel uploadUserPhoto")
    }
  }
}
