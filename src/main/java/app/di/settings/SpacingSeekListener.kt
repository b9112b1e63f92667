/*
 * Keeps the seek bar at 8 or more and shows each accepted value in the binding's text; resetting a
 * lower value to 8 fires onProgressChanged again, which then displays 8.
 */
package app.di.settings

import android.widget.SeekBar
import app.databinding.SeekBarPreferenceBinding

class SpacingSeekListener(private val binding: SeekBarPreferenceBinding) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (progress < 8) {
            seekBar?.progress = 8
        } else {
            binding.valueText.text = progress.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
