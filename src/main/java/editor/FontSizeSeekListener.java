/*
 * Live preview for the font size dialog: each seek bar move shows the number and sets the editor's
 * text size, with 5 as the floor.
 */
package editor;

import android.widget.SeekBar;

import com.ixnetro.memorize.views.theme.MemorizeEditText;

import app.databinding.EditorFontSizeBinding;

final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final  EditorFontSizeBinding binding;
  
  public final  MemorizeEditText editText;
  
  FontSizeSeekListener(EditorFontSizeBinding paramBinding, MemorizeEditText paramMemorizeEditText) {
    this.binding = paramBinding;
    this.editText = paramMemorizeEditText;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
    // sizes below 5 are not allowed
    if (paramInt < 5) {
      // setProgress(5) fires onProgressChanged again with 5, which updates the label and the size,
      // so a drag to 3 ends at 5.
      if (paramSeekBar != null)
        paramSeekBar.setProgress(5); 
      return;
    } 
    this.binding.valueText.setText(String.valueOf(paramInt));
    this.editText.setTextSize(paramInt);
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
