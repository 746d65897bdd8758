/*
 * Shows the form entries that the validator accepts as buttons in a list, and pushes the bound
 * entry into the shared click subject when the button is tapped. The delegate only picks entries
 * and inflates holders. On every bind, each holder first puts back the layout's original
 * background, text colors and typeface, then applies the flat or stadium style, so a recycled
 * holder never keeps the previous entry's look. The loading calls swap the label for a progress
 * view and back.
 */
package co.tallato.formly.adapterdelegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.databinding.FormlyButtonItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import co.tallato.formly.FormlyUtil
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.LoadingViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import javax.inject.Inject
import rx.subjects.PublishSubject

class ButtonAdapterDelegate(confHelper: ConfHelper,
                            private val buttonClicks: PublishSubject<Formly>,
                            private val formlyDelegatesValidator: FormlyDelegatesValidator) : FormlyAdapterDelegate(confHelper) {

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
        // The validator alone decides, so position and the surrounding items play no part.
        return formlyDelegatesValidator.buttonAdapterDelegate(formly)
    }

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater,
                                          parent: ViewGroup): FormlyViewHolder {
        return ButtonViewHolder(
            FormlyButtonItemBinding.inflate(layoutInflater, parent, false),
            confHelper
        )
    }

    inner class ButtonViewHolder(
        private val binding: FormlyButtonItemBinding,
        private val confHelper: ConfHelper
    ) : LoadingViewHolder(binding.root) {
        /**
         * Filled by the component injection in the init block.
         */
        @JvmField
        @Inject
        var analyticsPlatformAdapter: AnalyticsPlatformAdapter? = null

        // The layout's own look, which a flat bind replaces; a recycled holder gets it back.
        private val layoutBackground = binding.buttonText.background
        private val layoutTextColors = binding.buttonText.textColors
        private val layoutTypeface = binding.buttonText.typeface

        init {
            // Kotlin runs initializers and init blocks in declaration order, so the three layout
            // values above are captured before injection runs.
            CustomerMobileApp.component.inject(this)
        }

        /**
         * Needs a non-null entry; callers check for null before calling.
         */
        private fun getmType(formly: Formly): String? {
            val templateOptions = formly.templateOptions
            return templateOptions.mType
        }

        /**
         * Ends a loading state: the label comes back and the progress view goes away.
         */
        public override fun hideLoading() {
            binding.buttonText.show()
            binding.progressView.hide()

        }

        /**
         * Hides the label, so the button can't be tapped while the progress view shows.
         */
        public override fun showLoading() {
            binding.buttonText.hide()
            binding.progressView.show()
        }

        override fun onBind(formly: Formly?, forms: List<Formly>) {
            // Progress colors come from the theme on every bind.
            binding.progressView.setProgressColor(confHelper.backgroundThemeAccentColor, confHelper.backgroundThemeBackgroundColor)
            binding.buttonText.text = formly?.templateOptions?.label
            binding.buttonText.transitionName = formly?.key
            // Setting a new listener replaces the one from an earlier bind, so a recycled holder
            // emits only its current entry.
            binding.buttonText.setOnClickListener {
                buttonClicks.onNext(formly)
            }

            binding.buttonText.apply {
                // Reset before styling, so a flat entry that removed the background earlier
                // doesn't leave the next stadium or default entry without one.
                background = layoutBackground
                setTextColor(layoutTextColors)
                typeface = layoutTypeface
            }

            // Case is ignored in the match, and a null mType matches neither style, so the layout
            // defaults stay.
            if (formly != null && getmType(formly).equals(TemplateOptions.TEMPLATE_TYPE_FLAT,
                    ignoreCase = true)) {
                binding.buttonText.apply {
                    // The text appearance is applied first, so the explicit primary text color set
                    // after it wins.
                    setTextAppearance(R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored)
                    isAllCaps = false
                    setTextColor(ColorStateList.valueOf(confHelper.backgroundThemePrimaryTextColor))
                    background = null
                }

            } else if (formly != null && getmType(formly).equals(TemplateOptions.TEMPLATE_TYPE_STADIUM,
                    ignoreCase = true)) {

                // The background here is always the layout's own drawable, because it was restored
                // above.
                FormlyUtil.themeButtonBackground(binding.buttonText.background,
                        confHelper.backgroundThemeAccentColor)

            }
        }
    }
}
