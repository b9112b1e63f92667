package app.memorydetail;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

// Interface used to communicate between ReadFragment & its ViewModel
public interface MemoryDetailMvpView {

    /**
     * May receive an item whose converted read text was reset to empty after a conversion error.
     */
    void showMemoryItem(MemoryItem memoryItem);

}
