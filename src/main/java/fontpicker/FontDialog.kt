/*
 * Shows a full-screen dialog with two radio groups, for reader and editor fonts, each holding one
 * button per entry in the fonts_names_list array. Each button's id is the matching font resource
 * id from FontUtils, where 0 means Typeface.DEFAULT. Checking a button restyles that group's
 * preview text. Saving writes both names to SettingsProvider, closes the dialog and calls the
 * abstract onFontsSaved hook. dialog and binding are lateinit and are only assigned in show(), so
 * every other member depends on show() having run.
 */
package fontpicker

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.data.SettingsProvider
import app.databinding.FontSettingsBinding2
import app.dialog.ThemedDialog
import app.ext.AdViewKt
import app.util.FontUtils
import com.ixnetro.memorize.R
import com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton

abstract class FontDialog(private val context: Context, private val settings: SettingsProvider) {

    private val margin: Int = context.resources.getDimensionPixelSize(R.dimen._2sdp)
    private lateinit var dialog: Dialog
    private lateinit var binding: FontSettingsBinding2

    private fun addFontButton(rootView: RadioGroup): DefaultWhiteRadioButton {
        // Initialize a new RadioButton instance
        val radioButton = DefaultWhiteRadioButton(context)

        if (radioButton.parent != null) {
            (radioButton.parent as ViewGroup).removeView(radioButton)
        }
        // Add the RadioButton to the radio group
        rootView.addView(radioButton)

        // Set the top margin of the RadioButton
        (radioButton.layoutParams as RadioGroup.LayoutParams).setMargins(0, margin, 0, 0)
        return radioButton
    }

    private fun setUp() {
        AdViewKt.loadAd(binding.adView)
        binding.closeButton.setOnClickListener { v -> onCancelClicked(v) }
        binding.doneButton.setOnClickListener { this.onSaveClicked(it) }

        val fontsArray = context.resources.getStringArray(R.array.fonts_names_list)
        val resIdsArray = FontUtils.getFontResIds()
        // Names and resource ids are paired by index, so both arrays must list fonts in the same
        // order.
        for (i in fontsArray.indices) {
            val rb = addFontButton(binding.readerFontGroup)
            rb.text = fontsArray[i]
            rb.id = resIdsArray[i]

            if (resIdsArray[i] != 0) rb.typeface = ResourcesCompat.getFont(context, resIdsArray[i])
            else  rb.typeface= Typeface.DEFAULT
        }

        binding.readerFontGroup.setOnCheckedChangeListener { group, checkedId ->
            this.onReaderFontChecked(group, checkedId)
        }
        // The listener is attached before check(), so selecting the stored font also updates the
        // reader preview when the dialog opens.
        binding.readerFontGroup.check(FontUtils.getFontResId(settings.getReaderFontName()))


        for (i in fontsArray.indices) {
            val rb = addFontButton(binding.editorFontGroup)
            rb.text = fontsArray[i]
            // Both groups use the same ids, which is why saveSelection searches inside each group
            // separately instead of in the whole layout.
            rb.id = resIdsArray[i]

            if (resIdsArray[i] != 0) rb.typeface = ResourcesCompat.getFont(context, resIdsArray[i])
            else  rb.typeface= Typeface.DEFAULT
        }

        binding.editorFontGroup.setOnCheckedChangeListener { group, checkedId ->
            this.onEditorFontChecked(group, checkedId)
        }
        // The same check-after-listener order sets the editor preview to the stored font.
        binding.editorFontGroup.check(FontUtils.getFontResId(settings.getEditorFontName()))
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onSaveClicked(v: View) {
        saveSelection()
    }

    private fun onReaderFontChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId != 0) binding.readerFontPreview.typeface = ResourcesCompat.getFont(context, checkedId)
        else binding.readerFontPreview.typeface = Typeface.DEFAULT
    }

    private fun onEditorFontChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId != 0) binding.editorFontPreview.typeface = ResourcesCompat.getFont(context, checkedId)
        else binding.editorFontPreview.typeface = Typeface.DEFAULT
    }

    private fun saveSelection() {
        val readerCheckedId = binding.readerFontGroup.checkedRadioButtonId
        val readerFontName = binding.readerFontGroup.findViewById<AppCompatRadioButton>(readerCheckedId)!!.text.toString()
        // Null means the default font. For example, a checked id of 0, or a button labeled
        // "Default", stores null instead of a name.
        val readerName = if (readerCheckedId != 0 && readerFontName != "Default") readerFontName else null

        val editorCheckedId = binding.editorFontGroup.checkedRadioButtonId
        val editorFontName = binding.editorFontGroup.findViewById<AppCompatRadioButton>(editorCheckedId)!!.text.toString()
        val editorName = if (editorCheckedId != 0 && editorFontName != "Default") editorFontName else null

        settings.setReaderFontName(readerName)
        settings.setEditorFontName(editorName)

        // Picking a named font clears the stored reader font path. Choosing the default leaves the
        // path as it was.
        if (readerName != null) {
            settings.setReaderFontPath(null)
        }
        if (editorName != null) {
            settings.setEditorFontPath(null)
        }

        dismiss()
        // Subclasses react here after the settings are written and the dialog is closed.
        onFontsSaved()
    }

    abstract fun onFontsSaved()

    private fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // Back is sent to dismiss(), so the dialog closes the same way as with the close button.
        dialog = object : ThemedDialog(context, R.style.FullScreenDialog) {
            override fun onBackPressed() {
                this@FontDialog.dismiss()
            }
        }

        // The layout is inflated with no parent. setUp needs the binding, so it runs after
        // setContentView and before the dialog is shown.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_font, null, false)
        dialog.setContentView(binding.root)
        setUp()
        dialog.show()
    }

}
