/*
 * Inserts an opening FONT COLOR tag for the picked color and a closing FONT tag at the caret, puts
 * the caret between them and colors both tags bold with spans.
 */
package editor;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.TextAppearanceSpan;

import app.export.ColorPickListener;

import com.ixnetro.memorize.views.theme.MemorizeEditText;

import app.ext.CommonExtensionsKt;

final class TextColorSpanCallback implements ColorPickListener {
  public final  MemorizeEditText editText;
  
  TextColorSpanCallback(MemorizeEditText paramMemorizeEditText) {this.editText = paramMemorizeEditText;}
  
  @Override
  public void onColorSelected(int paramInt) {
    try {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("\n<FONT COLOR=\"#");
      stringBuilder.append(CommonExtensionsKt.formatColorHex(paramInt));
      stringBuilder.append("\">\n");
      String str = stringBuilder.toString();
      // i is the caret, j the opening tag's length and k the end of the closing tag. For a
      // six-character hex string j is 24, so with the caret at 10 the opening tag fills 10 to 34
      // and the closing tag 34 to 43.
      int i = this.editText.getSelectionStart();
      int j = str.length();
      // 9 is the length of the closing "\n</FONT>\n"
      int k = str.length() + i + 9;
      Editable editable = this.editText.getText();
      if (editable != null) {
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(str);
        stringBuilder2.append("\n</FONT>\n");
        editable.insert(i, stringBuilder2.toString());
      } 
      // The caret lands right after the opening tag, so typing goes between the tags.
      this.editText.setSelection(i + j);
      // Two span objects are needed because one span marks one range; -1 keeps the text size.
      TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(null, Typeface.BOLD, -1, ColorStateList.valueOf(paramInt), ColorStateList.valueOf(paramInt));
      TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(null, Typeface.BOLD, -1, ColorStateList.valueOf(paramInt), ColorStateList.valueOf(paramInt));
      Spannable spannable = this.editText.getText();
      if (spannable != null)
        spannable.setSpan(textAppearanceSpan1, i, i + j, 33); 
      spannable = this.editText.getText();
      if (spannable != null)
        spannable.setSpan(textAppearanceSpan2, i + j, k, 33); 
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
}
