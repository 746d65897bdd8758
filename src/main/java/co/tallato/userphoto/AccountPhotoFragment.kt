/*
 * Shows the user's photo review status and the photo itself. After the view is created, it gets
 * the view model from the app component through a factory that accepts only AccountPhotoViewModel.
 * It then shows a loading state and observes setUserPhotoLiveData. Each onResume asks the view
 * model to load again, and the results arrive through that observer. Each emitted UserPhoto sets
 * the status text, its color and the upload button, then decodes Base64 image data into the image
 * view. The upload button opens the standards fragment on the back stack.
 */
package co.tallato.userphoto

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentAccountPhotoBinding
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Fragment to show the current user photo */
class AccountPhotoFragment : BaseMvvmFragment() {
  private var binding: FragmentAccountPhotoBinding? = null

  /**
   * Valid only between onCreateView and onDestroyView; calling it outside that window throws.
   */
  private fun getBinding() = binding!!

  lateinit var viewModel: AccountPhotoViewModel

  override fun onInject() = CustomerMobileApp.component.inject(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = true
  }

  override fun onResume() {
    super.onResume()
    // The load runs on every resume, including a return from the upload steps on the back stack,
    // and its result is rendered by the observer set up in onViewCreated.
    viewModel.loadUserPhoto()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    binding = FragmentAccountPhotoBinding.inflate(inflater, container, false)
    return getBinding().root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val accountPhotoViewModel =
      CustomerMobileApp.appComponent.accountPhotoViewModel
    viewModel = ViewModelProvider(this,
      object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          // The factory builds only this one type, so a request for any other class fails at once.
          if (modelClass != AccountPhotoViewModel::class.java) {
            throw IllegalArgumentException("Unexpected argument: $modelClass")
          }
          @Suppress("UNCHECKED_CAST") // as T is checked
          return accountPhotoViewModel as T
        }
      })[AccountPhotoViewModel::class.java]
    // The loading state stays until the first emission reaches setUserPhoto, which switches to
    // content.
    getBinding().emptyStateLayout?.showLoading(R.drawable.ic_camera_filled, R.string.loading)
    onUploadPhoto()
    val context = view.context
    observeSetUserPhotoLiveData(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  /**
   * The observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed, in
   * step with binding being cleared.
   */
  private fun observeSetUserPhotoLiveData(context: Context) =
    viewModel.setUserPhotoLiveData.observe(viewLifecycleOwner) { userPhoto ->
      setUserPhoto(userPhoto, context = context)
    }

  private fun onUploadPhoto() {
    getBinding().buttonUploadPhoto.setOnClickListener {
      (context as AppCompatActivity).replaceFragment(fragment = AccountPhotoStandardsFragment(),
        container = R.id.fragment, isAddInBackStack = true)
    }
  }

  private fun setUserPhoto(userPhoto: UserPhoto?, context: Context) {
    with(receiver = getBinding()) {
      emptyStateLayout.showContent()

      // Null, MISSING and any unknown status all fall to the missing state, which shows the upload
      // button; only PENDING and ACCEPTED hide it.
      when (userPhoto?.status) {
        "PENDING" -> {
          statusTextView.setText(R.string.pending)
          statusTextView.setTextColor(ContextCompat.getColor(context, R.color.v3_photo_yellow))
          descriptionTextView.setText(R.string.account_photo_pending)
          buttonUploadPhoto.visibility = View.GONE
        }
        "ACCEPTED" -> {
          statusTextView.setText(R.string.accepted)
          statusTextView.setTextColor(ContextCompat.getColor(context, R.color.v3_photo_green))
          descriptionTextView.setText(R.string.account_photo_accepted)
          buttonUploadPhoto.visibility = View.GONE
        }
        "REJECTED" -> {
          statusTextView.setText(R.string.rejected)
          statusTextView.setTextColor(ContextCompat.getColor(context, R.color.v3_photo_red))
          descriptionTextView.setText(R.string.account_photo_rejected)
          buttonUploadPhoto.visibility = View.VISIBLE
        }
        "MISSING" -> setUserPhotoMissing()
        null -> setUserPhotoMissing()
        else -> setUserPhotoMissing()
      }

      // Null or empty data gives null and leaves the image view untouched; flag 0 is
      // Base64.DEFAULT.
      val imageByteArray: ByteArray? =
        userPhoto?.data?.takeIf { it.isNotEmpty() }?.let { Base64.decode(userPhoto.data, 0) }

      when (imageByteArray) {
        null -> {}
        else -> {
          // Memory and disk caches are both skipped, so each emission renders from the freshly
          // decoded bytes rather than a cached copy.
          activity?.let {
            Glide.with(it)
              .load(imageByteArray)
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .skipMemoryCache(true)
              .into(imageViewAccountPhoto)
          }
        }
      }
    }
  }

  private fun setUserPhotoMissing() =
    with(getBinding()) {
      // This uses the fragment's context rather than the view's; if the fragment has no context,
      // nothing is updated.
      context?.let { context ->
        statusTextView.setText(R.string.account_photo_missing_text)
        statusTextView.setTextColor(ContextCompat.getColor(context, R.color.v3_photo_gray))
        buttonUploadPhoto.visibility = View.VISIBLE
        descriptionTextView.setText(R.string.account_photo_missing)
      }
    }
}
