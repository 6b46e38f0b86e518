/*
 * Extension helpers for formatting numbers, distances, dates and HTML, plus theme color lookup and
 * an activity cast.
 */
package br.com.quanono.fcellplus.common

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.ui.main.view.MainActivity
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Always gives two decimals with a dot separator, for example 3.14159 gives "3.14". The pattern
 * has no grouping, so the grouping separator never appears.
 */
fun Double?.formatDistance(): String {
    val decimalFormatSymbols = DecimalFormatSymbols()
    decimalFormatSymbols.decimalSeparator = '.'
    decimalFormatSymbols.groupingSeparator = '.'
    return DecimalFormat("#0.00", decimalFormatSymbols).format(this)
}


/**
 * CEILING rounds up to at most two decimals, for example 1.231 gives "1.24". The decimal separator
 * follows the default locale.
 */
fun Double?.roundDistance(): String {
    val df = DecimalFormat("#.##")
    df.roundingMode = RoundingMode.CEILING
    return df.format(this)
}

fun String?.formatBold(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}


/**
 * Parses the text as a Double and rounds to the nearest Int. That Int is grouped by locale, for
 * example "1234.6" gives "1,235" in English. Text that is not a number throws
 * NumberFormatException.
 */
@Suppress("DEPRECATION")
fun String?.formatSteps(): String {
    val nf = NumberFormat.getNumberInstance(Locale.getDefault())
    return nf.format(this?.toDouble()?.roundToInt())
}

/**
 * For a null receiver, let is skipped and the result is the text "null". For example, "-2.5" gives
 * "2.5".
 */
fun String?.getValueAbs(): String {
    return this?.let { abs(it.toDouble()) }.toString()
}

/**
 * Swaps every dot for a comma, for example "3.14" gives "3,14". A null receiver gives "null".
 */
fun String?.formatDistance(): String {
    return this?.replace(".", ",").toString()
}

/**
 * Every space becomes " - ", so a date and time separated by one space get a dash between them.
 */
fun String.formatDateLastStatus(): String {
    return this.replace(" ", " - ")
}

/**
 * First resolves the theme attribute to a resource id, then loads that color. This needs the
 * attribute to point at a color resource.
 */
fun Context.getColorFromAttr(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return ContextCompat.getColor(this, typedValue.resourceId)
}

/**
 * Throws ClassCastException unless the receiver is a MainActivity.
 */
fun FragmentActivity.getActivity(): AppCompatActivity {
    return this as MainActivity
}

/**
 * The pattern comes from the formata_data_extenso resource, with its four slots filled by day,
 * full month name, year and time patterns.
 */
fun Date.forExtensionWithTime(@NonNull context: Context): String {
    val DATE_FORMAT = context.getString(R.string.formata_data_extenso, "dd", "MMMM", "yyyy", "HH:mm:ss")
    val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
    return sdf.format(this)
}
