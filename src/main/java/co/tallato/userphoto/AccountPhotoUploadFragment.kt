/*
 * Lets the user choose an account photo by camera capture or a gallery chooser, crops it to a
 * square with uCrop, shows it for confirmation, then passes its file path to the view model for
 * upload. The select and try-again buttons open a bottom sheet. Each sheet row checks a runtime
 * permission and either launches its activity or requests the permission, and a grant in
 * onRequestPermissionsResult relaunches it. onActivityResult dispatches by request code: camera
 * and gallery results start the crop, and a crop result stores photoUri and switches the layout to
 * its confirm state. Fields carry state across these separate activity round trips.
 */
package co.tallato.userphoto

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentUserPhotoUploadBinding
import co.tallato.sam.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException

class AccountPhotoUploadFragment : BaseMvvmFragment() {
  private lateinit var viewModel: AccountPhotoViewModel

  /**
   * Set in onCreateView and cleared in onDestroyView; nonNullBinding throws if read outside that
   * window, so every listener setup must run after inflation.
   */
  private var binding: FragmentUserPhotoUploadBinding? = null
  private val nonNullBinding get() = binding!!

  private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

  /**
   * Written by createImageFile for camera files and read back when the camera returns, because the
   * camera app only writes to the file and does not return its path.
   */
  private var cameraPhotoPath: String? = null
  private var ucropPhotoPath: String? = null
  /**
   * Set only from a successful crop result; while it is null the upload button does nothing.
   */
  private var photoUri: Uri? = null

  override fun onInject() {
    CustomerMobileApp.component.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The factory hands out the one instance from the app component for AccountPhotoViewModel and
    // rejects any other class; ViewModelProvider keeps it in this fragment's store, so later
    // lookups return the same object.
    val viewModel = CustomerMobileApp.appComponent.accountPhotoViewModel
    this.viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == AccountPhotoViewModel::class.java) {
          @Suppress("UNCHECKED_CAST")
          return viewModel as T
        }
        throw IllegalArgumentException("Unexpected argument: $modelClass")
      }
    }).get(AccountPhotoViewModel::class.java)

    // The sheet starts hidden and is opened only by the select and try-again buttons.
    bottomSheetBehavior = BottomSheetBehavior.from(nonNullBinding.bottomSheet)
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    onSelectPhoto()
    onTakePhotoClickListenerOrOnSelectFromGallery()
    onUploadPhoto()
    observeUploadPhotoLiveData()
    observeErrorLiveData()
  }

  private fun onUploadPhoto() {
    with(nonNullBinding) {
      buttonUploadPhoto.setOnClickListener {
        if (photoUri != null) {
          if (isOnline()) {
            emptyStateLayout?.run {
              showLoading(R.drawable.ic_camera_filled, R.string.payment_method_saving)
            }
            // photoUri comes from uCrop's output, which is the file URI built in
            // startCropActivity, so its path is the absolute path of the cropped JPEG.
            viewModel?.uploadUserPhoto(photoUri?.path!!)
          } else {
            emptyStateLayout?.run {
              showError(
                  R.drawable.warning_material,
                  R.string.network_connectivity_error,
                  R.string.network_connectivity_error_message
              )
            }
          }
        }
      }
    }
  }

  private fun observeUploadPhotoLiveData() {
    viewModel?.uploadUserPhoto?.observe(this) {
      navigateToAccountPhotoFragment()
    }
  }

  private fun navigateToAccountPhotoFragment() {
    // Flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named after
    // AccountPhotoStandardsFragment is popped along with everything above it.
    activity?.run {
      supportFragmentManager?.popBackStack(AccountPhotoStandardsFragment::class.java.simpleName, 1)
    }
  }

  private fun observeErrorLiveData() {
    viewModel?.errorLiveData?.observe(this) {
      // Errors that arrive while offline are dropped, since onOffline already shows the
      // connectivity error state.
      if (isOnline()) {
        handleError(it!!)
      }
    }
  }

  private fun onSelectPhoto() {
    nonNullBinding.buttonSelectPhoto.setOnClickListener {
      bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
    nonNullBinding.buttonTryAgain.setOnClickListener {
      bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  private fun onTakePhotoClickListenerOrOnSelectFromGallery() {
    with(nonNullBinding) {
      textViewTakePhoto.setOnClickListener {
        if (!mayRequestCamera()) {
          Snackbar.make(
              textViewTakePhoto,
              R.string.camera_permission_not_granted, Snackbar.LENGTH_LONG
          )
        } else {
          dispatchTakePictureIntent()
        }
        // The sheet closes whether or not permission was granted; if a request was started,
        // onRequestPermissionsResult continues the flow after the user answers.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
      }
      textViewSelectPhotoFromGallery.setOnClickListener {
        if (!mayRequestSelectPicture()) {
          Snackbar.make(
              textViewTakePhoto,
              R.string.storage_read_permission_not_granted, Snackbar.LENGTH_LONG
          )
        } else {
          pickFromGallery()
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
      }
    }
  }

  private fun pickFromGallery() {
    // GET_CONTENT with CATEGORY_OPENABLE limits results to images that can be opened as a stream,
    // and the chooser lets the user pick the source app each time.
    var intent = Intent()
    intent.type = "image/*"
    intent.action = Intent.ACTION_GET_CONTENT
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    startActivityForResult(
        Intent.createChooser(
            intent, getString(R.string.label_select_picture)
        ), REQUEST_ADD_PHOTO
    )
  }

  /**
   * Returns true only when CAMERA is already granted; otherwise it starts a permission request and
   * returns false, and the grant later resumes with dispatchTakePictureIntent.
   */
  private fun mayRequestCamera(): Boolean {
    if (activity?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      return true
    }
    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
      requestPermissions(
          arrayOf(Manifest.permission.CAMERA),
          CAMERA_PERMISSION_REQUEST_CODE
      )
    } else {
      requestPermissions(
          arrayOf(Manifest.permission.CAMERA),
          CAMERA_PERMISSION_REQUEST_CODE
      )
    }
    return false
  }

  /**
   * Same pattern for READ_EXTERNAL_STORAGE, resumed with pickFromGallery on grant.
   */
  private fun mayRequestSelectPicture(): Boolean {
    if (activity?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      return true
    }
    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
      requestPermissions(
          arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
          SELECT_PERMISSION_REQUEST_CODE
      )
    } else {
      requestPermissions(
          arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
          SELECT_PERMISSION_REQUEST_CODE
      )
    }
    return false
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentUserPhotoUploadBinding
        .inflate(layoutInflater, container, false)
    return nonNullBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  private fun dispatchTakePictureIntent() {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Ensure there is a camera activity to handle the intent
    if (intent.resolveActivity(activity!!.packageManager) != null) {
      // Create a File object,where the shot image will be saved
      var photoFile: File? = null
      try {
        photoFile = createImageFileForCamera(context)
      } catch (e: IOException) {
        e.printStackTrace()
      }

      // countinue only if the file was successfully created
      if (photoFile != null) {
        // The camera app writes the full-size image to this FileProvider URI; the authority string
        // must match the provider declared in the manifest, and the write grant lets the camera
        // app open it.
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                context as Activity,
                getString(R.string.file_provider_authorities),
                photoFile
            )
        )
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)
      }
    }
  }

  /**
   * The prefix is the app name with spaces replaced by underscores, plus "_" and the type. For app
   * name "Foo Bar" and type "camera", createTempFile yields something like
   * Foo_Bar_camera123456.jpg in the app's external Pictures directory. If that directory is null,
   * the default temp directory is used.
   */
  fun createImageFile(
      context: Context,
      type: String
  ): File {
    // create an image file name
    val imageFileName = context.getString(R.string.app_name)
        .replace(" ", "_", false) + "_" + type
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val image: File = File.createTempFile(imageFileName, ".jpg", storageDir)
    // Any type other than "camera", ignoring case, is recorded as the crop destination.
    if (type.equals("camera", ignoreCase = true)) {
      cameraPhotoPath = image.absolutePath
    } else {
      ucropPhotoPath = image.absolutePath
    }
    return image
  }

  /**
   * The context must be an Activity, or the cast fails before a file is made.
   */
  fun createImageFileForCamera(context: Context?): File {
    return createImageFile(context as Activity, "camera")
  }

  fun createImageFileForUcrop(context: Context?): File {
    return createImageFile(context as Activity, "ucrop")
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      intent: Intent?
  ) {
    // Only the camera result reads cameraPhotoPath. It is a field set in createImageFile, so it is
    // lost if the process is recreated while the camera is open. A missing path then shows an error.
    if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
      val resultUri = cameraPhotoPath?.let { Uri.fromFile(File(it)) }
      if (resultUri != null) {
        startCropActivity(this, resultUri)
      } else {
        view?.run {
          Snackbar.make(
              this,
              R.string.something_went_wrong, Snackbar.LENGTH_LONG
          ).show()
        }
      }
    } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && intent != null) {
      photoUri = UCrop.getOutput(intent)
      if (photoUri != null) {
        nonNullBinding.run{
          textViewTitle?.setText(R.string.confirm_your_photo)
          textViewDescription?.setText(R.string.confirm_your_photo_desc)
          imageViewPhoto?.setImageURI(photoUri)
          imageViewCamera?.visibility = View.GONE
          buttonSelectPhoto?.visibility = View.GONE
          // Confirm state: select is hidden, and upload and try again appear; try again reopens
          // the sheet, and a new crop replaces photoUri.
          buttonUploadPhoto.visibility = View.VISIBLE
          buttonTryAgain.visibility = View.VISIBLE
        }
      } else {
        view?.run {
          Snackbar.make(
              this,
              R.string.something_went_wrong, Snackbar.LENGTH_LONG
          )
        }
      }
    } else if (resultCode == UCrop.RESULT_ERROR) {
      view?.run {
        val cropError: Throwable? = intent?.let { UCrop.getError(it) }
        Snackbar.make(this, cropError?.message ?: getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
      }
    } else if (requestCode == REQUEST_ADD_PHOTO && resultCode == Activity.RESULT_OK) {
      // The gallery returns a content URI, which is passed straight to uCrop as its source.
      if (intent?.data != null) startCropActivity(this, intent?.data)
      else view?.run {
        Snackbar.make(
            this,
            R.string.toast_cannot_retrieve_selected_image,
            Snackbar.LENGTH_SHORT
        ).show()
      }
    }
  }

  private fun startCropActivity(
      fragment: Fragment,
      resultUri: Uri?
  ) {
    // If the destination file cannot be created, no crop starts and no message is shown.
    var destinationFile: File? = null
    try {
      destinationFile = createImageFileForUcrop(context as Activity)
    } catch (e: IOException) {
      e.printStackTrace()
    }
    if (destinationFile != null) {
      val destinationUri = Uri.fromFile(destinationFile)
      val options = UCrop.Options()
      options.setStatusBarColor(confHelper.statusBarColor)
      options.setToolbarColor(confHelper.headerThemeBackgroundColor)
      // Square ratio with a 600x600 cap: for example, a 1200x1200 crop is written scaled down to
      // 600x600.
      if (resultUri != null) {
        UCrop.of(resultUri, destinationUri)
            .withAspectRatio(1.0f, 1.0f)
            .withMaxResultSize(600, 600)
            .withOptions(options)
            .start(context as Activity, fragment)
      }
    }
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
    when (requestCode) {
      CAMERA_PERMISSION_REQUEST_CODE -> {
        // If a permission is granted , grantResults.length>0 and contains PackageManage.PERMISSION_GRANTED
        if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          dispatchTakePictureIntent()
        }
      }
      SELECT_PERMISSION_REQUEST_CODE -> {
        // A denied or cancelled request, where grantResults is empty, does nothing.
        if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          pickFromGallery()
        }
      }
    }
  }

  override fun onOnline() {
    // Restores the content hidden by onOffline or by the loading and error states of the upload
    // button.
    nonNullBinding.emptyStateLayout?.run { showContent() }
  }

  override fun onOffline() {
    nonNullBinding.emptyStateLayout?.run {
      showError(
          R.drawable.warning_material,
          R.string.network_connectivity_error,
          R.string.network_connectivity_error_message
      )
    }
  }

  companion object {
    /**
     * These codes must differ from each other and from UCrop.REQUEST_CROP, because
     * onActivityResult dispatches on them.
     */
    private const val REQUEST_TAKE_PHOTO = 105
    private const val REQUEST_ADD_PHOTO = 106
    private const val CAMERA_PERMISSION_REQUEST_CODE = 203
    private const val SELECT_PERMISSION_REQUEST_CODE = 204
  }

}
