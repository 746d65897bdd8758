/*
 * Inflates the shared toggle layout through view binding and forwards the switch and edit button
 * events to open hooks that subclasses override. The setters write straight into the binding, so
 * they work only while the view exists. The mobile row starts hidden and appears only after
 * setAndDisplayMobileInformation.
 */
package co.tallato.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import co.tallato.CustomerMobileApp
import co.tallato.databinding.FragmentBaseFeatureToggleBinding

/**
 * Screen of one feature that is switched on or off: a description, a switch and an optional
 * mobile number with an edit button.
 */
open class BaseFeatureToggleFragment : BaseMvvmFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the old view tree while it has no
     * view.
     */
    private var mBinding: FragmentBaseFeatureToggleBinding? = null

    /** Valid between onCreateView and onDestroyView. */
    protected val binding get() = mBinding!!

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentBaseFeatureToggleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden on every view creation, so a recreated view needs setAndDisplayMobileInformation
        // called again.
        binding.mobileDetailGroup.visibility = View.GONE
        binding.switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchCheckedChange(buttonView, isChecked)
        }
        binding.editButton.setOnClickListener { onEditButtonClicked(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    open fun onSwitchCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {}

    open fun onEditButtonClicked(v: View) {}

    fun setDescription(description: String) {
        binding.featureDescriptionTextView.text = description
    }

    /**
     * A programmatic change that flips the state also fires the listener set in onViewCreated, so
     * onSwitchCheckedChange runs for it too.
     */
    fun setSwitchState(checked: Boolean) {
        binding.switchCompat.isChecked = checked
    }

    fun getSwitchState(): Boolean = binding.switchCompat.isChecked

    /** Shows the mobile number row; an empty name keeps the feature name as it is. */
    fun setAndDisplayMobileInformation(mobileNumber: String, featureName: String) {
        binding.mobileNumberTextView.text = mobileNumber
        if (featureName.isNotEmpty()) binding.featureNameTextView.text = featureName
        binding.mobileDetailGroup.visibility = View.VISIBLE
    }
}
