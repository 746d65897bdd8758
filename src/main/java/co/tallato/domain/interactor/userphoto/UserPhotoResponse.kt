/*
 * Wraps a nullable UserPhoto; @Keep stops code shrinking from removing or renaming it.
 */
package co.tallato.domain.interactor.userphoto

import androidx.annotation.Keep
import co.tallato.domain.model.userphoto.UserPhoto

@Keep
data class UserPhotoResponse(
    val userPhoto: UserPhoto?
)
