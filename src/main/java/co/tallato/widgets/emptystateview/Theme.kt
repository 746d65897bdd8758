/*
 * Gives each theme four colour resource ids that an EmptyStateLayout reads. Because esl_theme
 * selects a theme by ordinal, declaration order is the attribute's value: BACKGROUND is 0, HEADER
 * 1, ACCENT 2 and DATA 3. Reordering the entries changes what existing layouts get.
 */
package co.tallato.widgets.emptystateview

import androidx.annotation.ColorRes
import co.tallato.sam.R

/** Colour set of an EmptyStateLayout; the layout attribute esl_theme picks one by ordinal. */
enum class Theme(
    @ColorRes val backgroundColor: Int,
    @ColorRes val accentColor: Int,
    @ColorRes val primaryTextColor: Int,
    @ColorRes val secondaryTextColor: Int,
) {
    BACKGROUND(R.color.esl_light, R.color.esl_accent, R.color.esl_dark_text, R.color.esl_light),
    HEADER(R.color.esl_accent, R.color.esl_light, R.color.esl_light, R.color.esl_accent),
    ACCENT(R.color.esl_light, R.color.esl_accent, R.color.esl_accent, R.color.esl_light),
    DATA(R.color.esl_dark, R.color.esl_light, R.color.esl_light, R.color.esl_dark),
}
