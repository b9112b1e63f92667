/*
 * Click listener that inserts a pilcrow (¶) into the editor at the start of the current selection.
 */
package editor;

import android.view.View;

import com.ixnetro.memorize.views.theme.MemorizeEditText;

import listeners.SingleClickListener;

final class ParagraphMarkInserter extends SingleClickListener {
  public final  MemorizeEditText  editText;
  
  ParagraphMarkInserter(MemorizeEditText paramMemorizeEditText) {this.editText = paramMemorizeEditText;}
  
  @Override
  public void onSingleClick(View paramView) {
    try {
      // With a selection, the mark goes before it and the selected text stays.
      this.editText.getEditableText().insert(this.editText.getSelectionStart(), "¶");
      return;
    } catch (Exception exception) {
      // the caret may be outside the text
      return;
    } 
  }
}
