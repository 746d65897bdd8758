/*
 * Shows the block/unblock card screen and connects it to a view model taken from the app
 * component. The view model gets the "fare_media" argument, and its LiveData streams drive
 * binding, error handling, the activity result and finishing. Errors shown through the default
 * dialog swap in a failure UI configuration.
 */
package co.tallato.manage.block_unblock_card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentCardActionBinding
import co.tallato.domain.model.common.Navigate
import co.tallato.sam.R
import javax.inject.Inject
import timber.log.Timber

open class BlockUnblockCardFragment: BaseMvvmFragment() {
   private var _binding: FragmentCardActionBinding? = null
   /**
    * Valid only between onCreateView and onDestroyView. Any other access throws
    * NullPointerException.
    */
   val binding: FragmentCardActionBinding
      get() = _binding!!
   lateinit var viewModelBlockUnblock: BlockUnblockCardViewModel

   @Inject
   lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

   init {
      CustomerMobileApp.component.inject(this)
   }

   /**
    * The factory only builds BlockUnblockCardViewModel, returning the app component's instance.
    * Any other class throws IllegalArgumentException. ViewModelProvider keeps the first instance
    * for this fragment.
    */
   @Suppress("UNCHECKED_CAST")
   open fun getViewModel(): BlockUnblockCardViewModel {
      val viewModelBlockUnblockCard: BlockUnblockCardViewModel =
         CustomerMobileApp.appComponent.blockUnblockCardViewModel

      return ViewModelProvider(this, object : ViewModelProvider.Factory {
         override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == BlockUnblockCardViewModel::class.java) {
               //Cast is safe, as we return the correct viewModel type
               return viewModelBlockUnblockCard as T
            }
            throw IllegalArgumentException("Unexpected argument: " + modelClass)
         }
      }).get(BlockUnblockCardViewModel::class.java)
   }

   override fun onInject() {
      CustomerMobileApp.component.inject(this)
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      _binding = FragmentCardActionBinding.inflate(layoutInflater, container, false)
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      viewModelBlockUnblock = getViewModel()
      // Set before the observers are attached, because the success and error handlers read
      // fareMedium.
      viewModelBlockUnblock.fareMedium = arguments?.getParcelable("fare_media")
      viewModelBlockUnblock.errorLiveData.observe(this, {
         it?.let {
            handleError(it)
         }
      })
      // Only true sets RESULT_OK with the fare medium id. Finishing the activity comes from the
      // navigation stream instead.
      viewModelBlockUnblock.isStateUpdateSuccessful.observe(this, {
         if (it == true){
            activity?.also { activity ->
               val intent = Intent().apply {
                  putExtra("fareMediumIdToFocus", viewModelBlockUnblock.fareMedium?.fareMediumId)
               }
               activity.setResult(Activity.RESULT_OK, intent)
            }
         }
      })
      viewModelBlockUnblock.cardUiConfigurationLiveData.observe(this, {
         binding.lifecycleOwner = viewLifecycleOwner
         binding.setUiConfig(it)
         binding.setViewModel(viewModelBlockUnblock)
      })
      viewModelBlockUnblock.getNavigationLiveData().observe(this) {
         when (it) {
            is Navigate.FinishActivity -> activity?.finish()
            else -> {
               Timber.d("UnImplemented else block: BlockUnblockCardViewModel navigationLiveData")
            }
         }
      }
      // The analytics event fires only when the intent's type extra equals 116. A missing extra
      // reads as 0 and skips it.
      var blockCard = false
      activity?.intent?.also {
         blockCard = it.getIntExtra("type", 0) == 116
      }
      if(blockCard){
         analyticsPlatformAdapter.blockUnblockCardScreenDisplayed()
      }
   }

   override fun onDestroyView() {
      super.onDestroyView()
      _binding = null
   }

   /**
    * Ignores the given title, message and retry flag and shows a failure configuration instead.
    * With no fare medium, nothing changes.
    */
   override fun showDefaultErrorDialog(title: String?, message: String?, showRetry: Boolean) {
      viewModelBlockUnblock.fareMedium?.let {
         var failedMessage = getString(R.string.fare_medium_block_card_failure_message)
         // A state of 2 selects the unblock failure title. Any other state keeps the block failure
         // message.
         if (it.state == 2) {
            failedMessage = getString(R.string.fare_medium_unblock_card_failure_title)
         }
         binding.setUiConfig(viewModelBlockUnblock.getFailedActionConfiguration(failedMessage))
      }
   }

   companion object {
      fun newInstance(): BlockUnblockCardFragment = BlockUnblockCardFragment()
   }
}
