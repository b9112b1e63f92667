/*
 * Keeps the seek bar at 5 or more and shows each accepted value in the binding's text; resetting a
 * lower value to 5 fires onProgressChanged again, which then displays 5.
 */
package app.di.settings

import android.widget.SeekBar
import app.databinding.SeekBarPreferenceBinding

class TextSizeSeekListener(private val binding: SeekBarPreferenceBinding) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (progress < 5) {
            seekBar?.progress = 5
        } else {
            binding.valueText.text = progress.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
