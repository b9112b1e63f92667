/*
 * Live preview for the line spacing dialog: each seek bar move shows the number and has the
 * presenter apply it as extra spacing in dp.
 */
package editor;

import android.widget.SeekBar;

import com.ixnetro.memorize.views.theme.MemorizeEditText;

import app.databinding.EditorFontSizeBinding;

final class LineSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final  EditorFontSizeBinding binding;
  
  public final  EditPresenter presenter;
  
  public final  MemorizeEditText editText;
  
  LineSpacingSeekListener(EditorFontSizeBinding paramBinding, EditPresenter paramEditPresenter, MemorizeEditText paramMemorizeEditText) {
    this.binding = paramBinding;
    this.presenter = paramEditPresenter;
    this.editText = paramMemorizeEditText;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
    this.binding.valueText.setText(String.valueOf(paramInt));
    // Every value reaches the field, 0 included; the dialog's OK stores it, and Cancel restores
    // the starting spacing.
    this.presenter.setLineSpacing(this.editText, paramInt);
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
