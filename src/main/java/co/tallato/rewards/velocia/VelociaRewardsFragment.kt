/*
 * Shows the rewards sign-in screen. The button asks VelociaRewardsViewModel to sign in, any
 * redirect URL it publishes is opened with ACTION_VIEW, and a failure is shown as a long toast.
 * The MVP base class is satisfied with a plain base presenter, and the online and offline hooks do
 * nothing.
 */
package co.tallato.rewards.velocia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvpFragment
import co.tallato.mvp.MvpBasePresenter
import co.tallato.mvp.MvpView
import co.tallato.sam.R

class VelociaRewardsFragment : BaseMvpFragment<MvpView, MvpBasePresenter<MvpView>>(), MvpView {

    /**
     * Taken lazily from the app component on first use, which is the button setup in
     * onViewCreated, rather than through ViewModelProvider.
     */
    private val viewModel: VelociaRewardsViewModel by lazy {
        CustomerMobileApp.appComponent.velociaRewardsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_velocia_sign_in).setOnClickListener { viewModel.signIn() }
        viewModel.redirectUrl().observe(viewLifecycleOwner) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // A null error, or one without a message, falls back to the generic sign-in text.
        viewModel.error().observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error?.message ?: getString(R.string.velocia_tallato_sign_in_message), Toast.LENGTH_LONG).show()
        }
    }

    override fun getLayoutRes() = R.layout.fragment_velocia_rewards

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun createPresenter() = MvpBasePresenter<MvpView>()

    override fun onOnline() {}

    override fun onOffline() {}

    override fun setAccentThemeColors() {
        // view is null before onCreateView and after onDestroyView, hence the safe calls in all
        // three theme methods.
        view?.findViewById<Button>(R.id.btn_velocia_sign_in)?.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
    }

    override fun setBackgroundThemeColors() {
        view?.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
    }

    override fun setDataThemeColors() {
        view?.findViewById<TextView>(R.id.tv_velocia_message)?.setTextColor(confHelper.backgroundThemePrimaryTextColor)
    }
}
