/*
 * Color pick handler for the title: it recolors the title field, tints the title color icon to
 * match and records the color on the memory.
 */
package editor;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;

import app.export.ColorPickListener;

import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

final class TitleColorCallback implements ColorPickListener {
  public final  MemorizeEditText titleText;
  
  public final  AppCompatImageView colorIcon;
  
  public final  MemoryItem memory;
  
  TitleColorCallback(MemorizeEditText paramMemorizeEditText, AppCompatImageView paramAppCompatImageView, MemoryItem paramMemoryItem) {
    this.titleText = paramMemorizeEditText;
    this.colorIcon = paramAppCompatImageView;
    this.memory = paramMemoryItem;
  }
  
  @Override
  public void onColorSelected(int paramInt) {
    this.titleText.setTextColor(paramInt);
    this.colorIcon.setImageTintList(ColorStateList.valueOf(paramInt));
    // Stored on the memory only; applyTextColors later gives it priority over the stored text
    // color.
    this.memory.setTitleColor(Integer.valueOf(paramInt));
  }
}
