/*
 * Top-level helpers with no shared state, each usable on its own. They cover fixed build flags,
 * view visibility, cleanup of comma-separated strings, styled spannable text, Rx thread switching,
 * stream, file and Uri helpers, and color arithmetic. The styling helpers build a SpannableString
 * whose spans cover the whole text. Those returning a SpannableStringBuilder join a styled part
 * with a plain part. randomThemeColor depends on randomInRange to pick an array index.
 */
@file:JvmName("CommonExtensionsKt")

package app.ext

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.ixnetro.memorize.App
import com.ixnetro.memorize.R
import com.google.gson.Gson
import app.util.MemoryHtml
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.PrintStream
import java.nio.charset.Charset
import java.util.Random

/**
 * These build flags are constant false, so every check on them takes one branch, and isNotTestMode
 * is always true.
 */
inline val isLegacyMode: Boolean
    get() = false

val isTestMode: Boolean
    get() = false

inline val isDebugBuild: Boolean
    get() = false

val Throwable.stackTraceToString: String
    get() {
        // Captures printStackTrace output in memory instead of stderr, then decodes the bytes as
        // UTF-8.
        val outputStream = ByteArrayOutputStream()
        printStackTrace(PrintStream(outputStream))
        return outputStream.toByteArray().toString(Charsets.UTF_8)
    }

fun View.setInvisible() {
    visibility = View.INVISIBLE
}
fun View.isVisible() = visibility == View.VISIBLE


/**
 * The bound is the range size. For 1..5 that is nextInt(5), giving 0..4, which plus start gives
 * 1..5. An empty range makes the bound zero or negative, and nextInt then throws.
 */
fun ClosedRange<Int>.randomInRange() = Random().nextInt(endInclusive + 1 - start) + start

@JvmOverloads
fun InputStream.readTextAndClose(charset: Charset = Charsets.UTF_8): String =
    bufferedReader(charset).use { it.readText() }

fun View.setGone() {
    visibility = View.GONE
}
inline val isAndroidQOrLater: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

inline val isNotTestMode: Boolean
    get() = !isTestMode

/** This build is neither the diary edition nor the free edition. */
val isDiaryBuild: Boolean
    get() = false

val isFreeBuild: Boolean
    get() = false





fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Reads only the first sku and throws on an empty list.
 */
fun Purchase.getFirstProduct(): String {
    return skus[0]
}

fun PurchaseHistoryRecord.getFirstSku(): String {
    return skus[0]
}

fun removeNullStrings(input: String?): String {
    // Removes "null," before bare "null" so a list keeps no dangling comma for those entries. For
    // example, "null,a,null" becomes "a,null" and then "a,".
    return input?.replace("null,", "")?.replace("null", "") ?: ""
}

fun trimQuotes(input: String?): String {
    var result = input?.trim() ?: ""
    // The quote checks look at the trimmed input. For "abc" with quotes, the first step gives abc",
    // the next gives abc, and the final trim also strips spaces that were inside the quotes.
    result = if (!input.isNullOrBlank() && result.startsWith("\"")) result.removePrefix("\"") else result
    result = if (!input.isNullOrBlank() && result.endsWith("\"")) result.removeSuffix("\"") else result
    return result.trim()
}

fun collapseCommas(input: String?): String {
    // Runs of commas shrink to one, so "a,,,b" becomes "a,b". Leading and trailing commas stay.
    return input?.replace(Regex(",+"), ",") ?: ""
}

fun InputStream.copyToFile(path: String) {
    // Closes both the input and the file stream, even on failure. FileOutputStream replaces any
    // existing file at the path.
    use { input ->
        FileOutputStream(File(path)).use { output -> input.copyTo(output) }
    }
}

fun formatHashtags(tags: String?): String {
    // Sorting happens before trimming, so leading spaces affect order. For example, "b, a" splits
    // into "b" and " a", and the space sorts first, giving "#a, #b" with the default ", "
    // separator.
    return if (tags.isNullOrEmpty()) ""
    else tags.split(",").sorted().joinToString { "#${it.trim()}" }
}

fun Any?.toJson(): String {
    return Gson().toJson(this)
}


fun View.toggleVisibility() {
    // Only GONE becomes VISIBLE. Both VISIBLE and INVISIBLE become GONE.
    this.visibility = if (this.visibility == View.GONE) View.VISIBLE else View.GONE
}

inline fun View.setVisibleIf(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

inline fun View.setVisibleOrHidden(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Fires from onTextChanged, before afterTextChanged, with the whole current text. Each call adds
 * another watcher, and none is ever removed.
 */
fun EditText.setOnTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            afterTextChanged.invoke(sequence.toString())
        }
    })
}

/**
 * Unlike setOnTextChanged, this reports from afterTextChanged. The lambda is crossinline because
 * it runs inside the watcher object.
 */
inline fun EditText.setOnAfterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    addTextChangedListener(textWatcher)
}


fun <A> Observable<A>.applySchedulers(): Observable<A> {
    // Upstream work runs on the IO pool, and emissions reach subscribers on the Android main
    // thread.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <A> Single<A>.applySchedulersSingle(): Single<A> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}


/**
 * Bold covers only the prefix. The text is appended after it with no style.
 */
fun boldPrefixText(prefix: String?, text: String?): SpannableStringBuilder =
    SpannableString(prefix).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        .let { SpannableStringBuilder(it).append(text) }

fun coloredBoldText(text: String?, @ColorInt color: Int): SpannableString =
    SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

fun boldItalicText(text: String?): SpannableString =
    SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }

fun boldText(text: String?): SpannableString =
    SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }

fun coloredText(text: String?, @ColorInt color: Int): SpannableString =
    SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * If the insert throws, for example when the position is outside the text, the text goes at the
 * end instead.
 */
fun insertText(editText: Editable?, cursorPos: Int, text: CharSequence) {
    try {
        editText?.insert(cursorPos, text)
    } catch (ex: Exception) {
        editText?.append(text)
    }
}

fun Uri?.getDisplayName(contentResolver: ContentResolver): String? {
    if (this == null) return null
    // Returns null for a null Uri, a null cursor, or a cursor with no rows. The cursor is closed
    // before a found name is returned.
    val cursor = contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null) ?: return null
    val name = if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) else null
    cursor.close()
    return name
}

/**
 * The mask drops the alpha byte, so 0xFF00FF00 gives "00FF00", always six hex digits.
 */
fun Int.formatColorHex(): String = String.format("%06X", (0xFFFFFF and this))

fun Int.formatColorHashHex(): String = String.format("#%06X", (0xFFFFFF and this))

fun italicText(text: String?): SpannableString =
    SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.ITALIC), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


fun toMarkdownImage(name: String) = "\n![]($name)\n"


/**
 * The plain text comes first and the colored bold part is appended after it, whatever the
 * parameter order suggests.
 */
fun appendColoredBold(@ColorInt color: Int, text: String?, boldText: String?): SpannableStringBuilder =
    SpannableString(boldText).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }.let { SpannableStringBuilder(text).append(it) }


// Empty for a single item, else "count(first-last)" with 1-based positions
fun LinearLayoutManager.itemRangeLabel(count: Int): String {
    // For example, count 5 with visible positions 0 to 2 gives "5(1-3)".
    return if (count == 1) "" else "$count(${findFirstVisibleItemPosition() + 1}-${findLastVisibleItemPosition() + 1})"
}

fun randomThemeColor(context: Context): Int =
    try {
        // An empty array makes randomInRange call nextInt(0), which throws. That exception, like a
        // missing resource, is caught and yields blue.
        context.resources.getIntArray(R.array.theme_colors).let { it[it.indices.randomInRange()] }
    } catch (ex: Exception) {
        Color.BLUE
    }

val String?.spanned: SpannableString
    get() = SpannableString(this)

val String?.spannableBuilder: SpannableStringBuilder
    get() = SpannableStringBuilder(this)




@JvmOverloads
fun Int.getContrastColor(threshold: Int = 400): Int {
    // The channel sum ranges from 0 to 765. For 0x336699 it is 51 + 102 + 153 = 306, which is
    // below 400, so the result is white.
    val sum = Color.red(this) + Color.green(this) + Color.blue(this)
    return if (sum < threshold) Color.WHITE else Color.BLACK
}





// Falls back to the last clip data item when the intent has no data uri
fun Intent?.getUriFromIntent(): Uri? =
    this?.data ?: this?.clipData?.let { clipData ->
        var uri: Uri? = null
        // Each item overwrites uri, so the result is the last item's uri even if that is null.
        for (index in 0 until clipData.itemCount) {
            uri = clipData.getItemAt(index).uri
        }
        uri
    }


fun String?.processTextAsync(context: Context): Observable<String> {
    // The receiver's toString output is cleaned and wrapped with false and the app's dark-theme
    // flag. The work runs on IO and the result arrives on the main thread.
    val observable = Observable.fromCallable<String> {
        MemoryHtml.companion.wrapInPageHeadWithDefaults(
            MemoryHtml.companion.cleanHtml(this.toString()).toString(), false, App.isDarkTheme(context)
        )
    }
    return observable.applySchedulers()
}

fun hideKeyboard(view: View?, context: Context) {
    if (view != null) {
        // Does nothing for a null view. The window token identifies which window's keyboard to
        // hide.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
