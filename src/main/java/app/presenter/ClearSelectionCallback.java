/*
 * Adapts a MemoryPhotoAdapter to a no-argument Kotlin function. Invoking it clears that adapter's
 * selection and returns Unit. The save-as menu action hands it to FileSaver as the callback to run
 * when saving is done.
 */
package app.presenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ClearSelectionCallback extends Lambda implements Function0 {
    private final MemoryPhotoAdapter memoryAdapter;

    ClearSelectionCallback(MemoryPhotoAdapter memoryAdapter) {
        super(0);
        this.memoryAdapter = memoryAdapter;
    }

    @Override
    public Object invoke() {
        clearSelection();
        return Unit.INSTANCE;
    }

    public final void clearSelection() {
        memoryAdapter.clearSelection();
    }
}
