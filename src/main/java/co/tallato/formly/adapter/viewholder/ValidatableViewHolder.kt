package co.tallato.formly.adapter.viewholder

import android.view.View

/**
 * Special [FormlyViewHolder] that should expose methods for validate data
 */
abstract class ValidatableViewHolder(itemView: View) : FormlyViewHolder(itemView), Validatable
