/*
 * Shows the photo standards screen. Its next button replaces the content of the shared fragment
 * container with the upload fragment and adds the step to the back stack, so back returns here.
 */
package co.tallato.userphoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentUserPhotoStandardsBinding
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

/** Fragment for user photo standards */
class AccountPhotoStandardsFragment : BaseMvvmFragment() {
  /** Instance of [FragmentUserPhotoStandardsBinding] */
  private var binding : FragmentUserPhotoStandardsBinding? = null
  /**
   * Non-null only between onCreateView and onDestroyView, which clears it so no reference to a
   * destroyed view is kept.
   */
  private fun getBinding(): FragmentUserPhotoStandardsBinding = binding!!

  override fun onInject() = CustomerMobileApp.component.inject(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = true
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?
  ): View? {
    binding = FragmentUserPhotoStandardsBinding.inflate(inflater, container, false)
    return getBinding().root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val buttonNext = getBinding().buttonNext
    // Casting context requires an AppCompatActivity host, such as AccountPhotoActivity.
    buttonNext.setOnClickListener {
      (context as AppCompatActivity).replaceFragment(fragment = AccountPhotoUploadFragment(),
          container = R.id.fragment,
          isAddInBackStack = true)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }
}
