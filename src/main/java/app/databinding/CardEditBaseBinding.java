/*
 * Abstract holder for the card editor's question and answer fields, its go button and two image
 * buttons. A concrete binding finds these views and passes them up once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public abstract class CardEditBaseBinding extends ViewDataBinding {

    public final MemorizeEditText editQuestion;
    public final MemorizeEditText editAnswer;
    public final AppFloatingActionButton fabGo;
    public final AppCompatImageView imageClose;
    public final AppCompatImageView imageButton;

    /**
     * The fields are final and assigned only here, so each view reference stays fixed for the
     * binding's lifetime.
     */
    protected CardEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MemorizeEditText editQuestion
        , MemorizeEditText editAnswer
        , AppFloatingActionButton fabGo
        , AppCompatImageView imageClose
        , AppCompatImageView imageButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editQuestion = editQuestion;
        this.editAnswer = editAnswer;
        this.fabGo = fabGo;
        this.imageClose = imageClose;
        this.imageButton = imageButton;
    }
}
