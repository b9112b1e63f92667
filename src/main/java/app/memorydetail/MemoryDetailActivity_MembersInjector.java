/*
 * Assigns the presenter to the fragment's mViewModel field.
 */
package app.memorydetail;

public final class MemoryDetailActivity_MembersInjector {

    public static void injectPresenter(ReadFragment instance, MemoryDetailPresenter presenter) {
        instance.mViewModel = presenter;
    }
}
