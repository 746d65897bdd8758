/*
 * Collects a payment card and billing address, checks them locally, sends them through
 * AddPaymentCardViewModel.addCard, then reports the outcome. Every EditText gets its validator
 * both as a TextWatcher and as an InputFilter. The card number field also sets the card type,
 * which swaps the CVV validator and the icon. Country and state lists come from AssetParser, and a
 * state spinner is shown only for the US. Save hides the keyboard, runs the per-field checks and
 * the online check, then observes the add request and finishes the activity with CARD_ADDED on
 * success.
 */
package co.tallato.add_payment_card

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.AssetParser
import co.tallato.CustomerMobileApp
import co.tallato.add_payment_card.validators.CardCvvValidator
import co.tallato.add_payment_card.validators.CardExpirationValidator
import co.tallato.add_payment_card.validators.CardNumberValidator
import co.tallato.add_payment_card.validators.EmptyValidator
import co.tallato.add_payment_card.validators.TextValidator
import co.tallato.add_payment_card.validators.ZipCodeValidator
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentPaymentCardBinding
import co.tallato.domain.model.common.Result
import co.tallato.sam.R
import co.tallato.widgets.util.getDigitsOnly
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * Card entry form. Each field has a validator that both formats input and says whether it is
 * valid; Save sends the card only when all of them pass.
 */
class AddPaymentCardFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    @Inject
    lateinit var assetParser: AssetParser

    private lateinit var viewModel: AddPaymentCardViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; cardBinding throws outside that
     * window, so every caller must run while the view exists.
     */
    private var binding: FragmentPaymentCardBinding? = null
    private val cardBinding get() = binding!!

    private val cardNumberValidator = CardNumberValidator()
    private val expirationValidator = CardExpirationValidator()
    /**
     * A var because onCardNumberChanged replaces it when the card type changes; it allows three
     * digits until a type is known.
     */
    private var cvvValidator = CardCvvValidator(DEFAULT_CVV_LENGTH)
    private val firstNameValidator = EmptyValidator()
    private val lastNameValidator = EmptyValidator()
    private val addressValidator = EmptyValidator()
    private val cityValidator = EmptyValidator()
    private val emailValidator = EmptyValidator()
    private val zipCodeValidator = ZipCodeValidator(ZIP_MAX_LENGTH, ZIP_MIN_LENGTH)
    private var countries: List<Items?> = emptyList()
    private var states: List<Items?> = emptyList()
    /**
     * Last detected card type, starting at DEFAULT before any digits are typed.
     */
    private var currentCard = PaymentCard.DEFAULT

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory rejects any other class and hands over the app component's instance;
        // ViewModelProvider keeps it in this fragment's store, so later gets reuse it.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                require(modelClass == AddPaymentCardViewModel::class.java) { "Unexpected argument: $modelClass" }
                return CustomerMobileApp.appComponent.addPaymentCardViewModel as T
            }
        }).get(AddPaymentCardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentCardBinding.inflate(inflater, container, false)
        return cardBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardBinding.run {
            // Each validator watches its own field, and isFormValid later reads each validator's
            // isValid instead of the text.
            attach(editTextCard, cardNumberValidator)
            attach(editTextExpiration, expirationValidator)
            attach(editTextCVV, cvvValidator)
            attach(editTextFirstName, firstNameValidator)
            attach(editTextLastName, lastNameValidator)
            attach(editTextAddress, addressValidator)
            attach(editTextCity, cityValidator)
            attach(editTextEmail, emailValidator)
            attach(editTextZipCode, zipCodeValidator)
            // This watcher is separate from the card number's validator, so type detection runs
            // alongside its formatting.
            editTextCard.addTextChangedListener(object : co.tallato.add_payment_card.Helper.TextWatcherHelper() {
                override fun afterTextChanged(s: android.text.Editable?) = onCardNumberChanged(s?.toString() ?: "")
            })
            buttonSave.setOnClickListener { saveCard() }
        }
        setUpCountries()
    }

    /**
     * Registers the validator as a watcher and as the only input filter; assigning filters
     * replaces any earlier array, including a previous validator's filter.
     */
    private fun attach(editText: EditText, validator: TextValidator) {
        editText.addTextChangedListener(validator)
        editText.filters = arrayOf<InputFilter>(validator)
    }

    /** The card type sets the icon and how many CVV digits are allowed. */
    private fun onCardNumberChanged(number: String) {
        // Type detection sees digits only, so spaces or separators added by formatting don't
        // change the result.
        val card = PaymentCard.fromPaymentCardNumber(number.getDigitsOnly())
        // When the type is unchanged the current CVV validator is kept, so typing more digits
        // doesn't reset it.
        if (card == currentCard) return
        currentCard = card
        cardBinding.imageViewCard.setImageResource(card.typeImage)
        // The old watcher must be removed explicitly because addTextChangedListener stacks
        // watchers; attach below replaces the filter.
        cardBinding.editTextCVV.removeTextChangedListener(cvvValidator)
        // A type whose cvvLength is 0 or less falls back to three digits; a type with cvvLength 4
        // allows four.
        cvvValidator = CardCvvValidator(if (card.cvvLength > 0) card.cvvLength else DEFAULT_CVV_LENGTH)
        attach(cardBinding.editTextCVV, cvvValidator)
    }

    private fun setUpCountries() {
        // Both lists are read from assets each time the view is created.
        countries = assetParser.loadCountries()
        states = assetParser.loadStates()
        val context = requireContext()
        cardBinding.spinnerCountry.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, countries)
        cardBinding.spinnerStateUS.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, states)
        // US is preselected when the country list contains it; otherwise the spinner keeps its
        // first entry.
        val us = countries.indexOfFirst { it?.code == US_CODE }
        if (us >= 0) cardBinding.spinnerCountry.setSelection(us)
        cardBinding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // US billing addresses pick a state from the list; others type it.
                val isUs = countries.getOrNull(position)?.code == US_CODE
                cardBinding.spinnerStateUS.visibility = if (isUs) View.VISIBLE else View.GONE
                cardBinding.textInputLayoutState.visibility = if (isUs) View.GONE else View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * Sets or clears the layout's error and returns the flag unchanged, so it can be used inline
     * in a list.
     */
    private fun check(layout: TextInputLayout, valid: Boolean, error: Int): Boolean {
        layout.error = if (valid) null else getString(error)
        return valid
    }

    private fun isFormValid(): Boolean = cardBinding.run {
        // listOf evaluates every check before all runs, so each invalid field shows its error at
        // once, not just the first one.
        listOf(
            check(textInputLayoutCard, cardNumberValidator.isValid, R.string.payment_card_number_error),
            check(textInputLayoutExpiration, expirationValidator.isValid, R.string.payment_card_expiration_error),
            check(textInputLayoutCVV, cvvValidator.isValid, R.string.payment_card_cvv_error),
            check(textInputLayoutFirstName, firstNameValidator.isValid, R.string.payment_card_required_error),
            check(textInputLayoutLastName, lastNameValidator.isValid, R.string.payment_card_required_error),
            check(textInputLayoutAddress, addressValidator.isValid, R.string.payment_card_required_error),
            check(textInputLayoutCity, cityValidator.isValid, R.string.payment_card_required_error),
            check(textInputLayoutEmail, emailValidator.isValid, R.string.payment_card_required_error),
            check(textInputLayoutZipPostal, zipCodeValidator.isValid, R.string.payment_card_zip_error)
        ).all { it }
    }

    private fun saveCard() {
        hideKeyboard()
        // Local validation runs before the connectivity check, so field errors still show when
        // offline.
        if (!isFormValid()) return
        if (!isOnline) {
            connectionErrorDialog()
            return
        }
        val b = cardBinding
        // Expiration is reduced to digits and split into month, then year: the digits 1234 give
        // month 12 and year 34.
        val expiration = b.editTextExpiration.text.toString().getDigitsOnly()
        val country = countries.getOrNull(b.spinnerCountry.selectedItemPosition)
        // For the US, the state is the code of the selected list item, or blank if there is none;
        // other countries use the typed text.
        val state = if (country?.code == US_CODE) {
            states.getOrNull(b.spinnerStateUS.selectedItemPosition)?.code ?: ""
        } else b.editTextState.text.toString().trim()
        // Digits only, so formatting characters never reach the request.
        val cardNumber = b.editTextCard.text.toString().getDigitsOnly()
        // Observed with the view's lifecycle, so results stop arriving once the view is destroyed;
        // b was captured while the view existed.
        viewModel.addCard(cardNumber, expiration.take(2), expiration.drop(2), b.editTextCVV.text.toString(),
            b.editTextZipCode.text.toString().trim(), b.editTextAddress.text.toString().trim(),
            b.editTextLabel.text.toString().trim(), b.editTextFirstName.text.toString().trim(),
            b.editTextLastName.text.toString().trim(), b.editTextCity.text.toString().trim(), country?.code,
            state, b.editTextEmail.text.toString().trim(), false)
            .observe(viewLifecycleOwner) { result ->
                val lastFour = cardNumber.takeLast(4)
                // lastFour goes only to analytics; Loading shows the card type's icon with a
                // progress message.
                when (result) {
                    is Result.Loading -> b.emptyStateLayout.showLoading(currentCard.typeImage, R.string.payment_adding_card)
                    is Result.Success -> {
                        // Analytics records the method type, the last four digits and the outcome.
                        analyticsPlatformAdapter.paymentMethodAdded("card", lastFour, "success", "")
                        view?.announceForAccessibility(getString(R.string.payment_successfully_added_a_new_card))
                        activity?.run {
                            // Returns CARD_ADDED and passes back the shopping_cart_intent flag the
                            // activity was started with, or false when that flag is absent.
                            setResult(CARD_ADDED, Intent().putExtra("shopping_cart_intent",
                                intent.getBooleanExtra("shopping_cart_intent", false)))
                            finish()
                        }
                    }
                    is Result.Failure -> {
                        // The form comes back so the rider can correct it and retry; only the
                        // first reported error is logged and handled.
                        b.emptyStateLayout.showContent()
                        analyticsPlatformAdapter.paymentMethodAdded("card", lastFour, "failure", result.bmError.first().message)
                        handleError(result.bmError.first())
                    }
                    else -> Unit
                }
            }
    }

    companion object {
        /** Result code callers read as "card added" (see PaymentsFragment and AddPaymentMethodsFragment). */
        const val CARD_ADDED = 700
        /**
         * Compared with Items.code to choose how the state is entered and which state value is
         * sent.
         */
        private const val US_CODE = "US"
        private const val DEFAULT_CVV_LENGTH = 3
        /**
         * Upper and lower length bounds passed to ZipCodeValidator, in that order.
         */
        private const val ZIP_MAX_LENGTH = 10
        private const val ZIP_MIN_LENGTH = 3

        @JvmStatic
        fun newInstance() = AddPaymentCardFragment()
    }
}
