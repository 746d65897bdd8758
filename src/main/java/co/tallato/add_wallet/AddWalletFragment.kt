/*
 * Collects a wallet nickname and creates the wallet through the view model. onCreate builds the
 * view model with a factory, onViewCreated wires up the button, and createWallet checks
 * connectivity, asks the view model for a LiveData and observes it for the view lifecycle. Each
 * emitted result drives the UI: loading hides the toolbar and shows the progress overlay; success
 * reports analytics and finishes the activity with a result; failure restores the UI, reports the
 * first error and passes it to handleError.
 */
package co.tallato.add_wallet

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
import co.tallato.databinding.FragmentAddWalletBinding
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sam.R
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.isOnline
import co.tallato.widgets.util.show
import javax.inject.Inject

class AddWalletFragment : BaseMvvmFragment(){

    /**
     * Set only between onCreateView and onDestroyView. getBinding throws outside that window.
     */
    private var binding: FragmentAddWalletBinding? = null
    private lateinit var viewModel: AddWalletViewModel

    @Inject lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    

    private fun onCreateWalletResult(result: Result<Data>?) {

        if(result!=null){
            if(result is Result.Loading){
                ( activity as? AddWalletActivity)?.toolbar().hide()
                getBinding().addingWalletProgress.progressLayout.show()
            }
            else if(result is Result.Success){
                view?.announceForAccessibility(getString(R.string.payment_successfully_added_a_new_card))
                activity?.run{
                    analyticsPlatformAdapter.paymentMethodAdded("wallet","","success","")
                    val intent = Intent()
                    // Passes the incoming shopping_cart_intent flag back to the caller, or false
                    // when the extra is absent.
                    intent.putExtra("shopping_cart_intent", getIntent()?.getBooleanExtra("shopping_cart_intent",false))
                    setResult(800, intent)
                    finish()
                }

            }
            else if(result is Result.Failure){
                ( activity as? AddWalletActivity)?.toolbar().show()
                getBinding().addingWalletProgress.progressLayout.hide()
                // Expects at least one error, because first() and [0] both read the first entry.
                analyticsPlatformAdapter.paymentMethodAdded("wallet","","failure",result.bmError.first().message)
                handleError(result.bmError[0])
            }

        }

    }

    companion object {
    }

    private fun getBinding(): FragmentAddWalletBinding = binding!!

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= FragmentAddWalletBinding.inflate(inflater,container,false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other requested class throws, so this provider only yields AddWalletViewModel, taken
        // from the app component.
        viewModel = ViewModelProvider(this,object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                return when {
                    modelClass == AddWalletViewModel::class.java ->
                        CustomerMobileApp.appComponent.addWalletViewModel as T
                    else -> {
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                }
            }

        }).get(AddWalletViewModel::class.java)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().run{
            addingWalletProgress.progressView.setProgressColor(confHelper.backgroundThemeAccentColor,
                confHelper.backgroundThemeBackgroundColor
            )
            buttonCreateWallet.setOnClickListener { createWallet() }

        }
    }

    private fun createWallet(){
        // When offline, only the connection dialog is shown and no request is made. If context is
        // null the comparison is false, so creation goes ahead.
        if(context?.run{ !isOnline()}==true) {
            context?.connectionErrorDialog()
            return
        }
        var newWallet= Wallet()
        newWallet.walletNickName = getBinding().editTextWalletNickName.text.toString()
        var response=viewModel.addWallet(newWallet)
        // Each tap starts a new request and adds a new observer. Both are tied to the view
        // lifecycle, so they stop when the view is destroyed.
        response.observe(viewLifecycleOwner) { onCreateWalletResult(it) }
    }



}
