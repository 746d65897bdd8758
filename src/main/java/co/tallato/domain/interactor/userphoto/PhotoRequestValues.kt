/*
 * Carries the path of the image file that SetUserPhoto encodes and sends.
 */
package co.tallato.domain.interactor.userphoto

import co.tallato.domain.interactor.UseCase

class PhotoRequestValues(val filePath: String) : UseCase.RequestValues
