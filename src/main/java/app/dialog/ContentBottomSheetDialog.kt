/*
 * Bottom sheet dialog that hosts a content view and sets its collapsed height to that view's
 * height once shown. showContent sets the view, cancelability, optional keyboard and navigation
 * bar color, and defers sizing to the show listener. show ignores any exception.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.ext.getColorCompat
import app.ext.isDarkTheme
import com.ixnetro.memorize.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ContentBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheet) {

    fun applyPeekHeight(view: View) {
        try {
            (view.parent as View).let {
                // The content's parent must carry a BottomSheetBehavior. Otherwise the exception
                // is ignored and the default peek height stays.
                BottomSheetBehavior.from(it).peekHeight = view.height
            }
        } catch (e: Exception) {
        }
    }

    fun showContent(contentView: View, showKeyboard: Boolean = false, isCancelable: Boolean = true) {
        setContentView(contentView)
        if (showKeyboard) window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setCancelable(isCancelable)
        // The height is read when the dialog shows, not when the content is set.
        setOnShowListener { applyPeekHeight(contentView) }
        // Also set the color
        window?.navigationBarColor = if (context.isDarkTheme()) context.getColorCompat(R.color.dark_theme_gray) else Color.WHITE
    }

    /**
     * Ignores failures while showing the dialog
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
        }
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
