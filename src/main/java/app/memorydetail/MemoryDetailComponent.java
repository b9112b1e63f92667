/*
 * Injector for ReadFragment, with a builder type that creates it.
 */
package app.memorydetail;

import dagger.android.AndroidInjector;

public interface MemoryDetailComponent extends AndroidInjector<ReadFragment> {

    abstract class Builder extends AndroidInjector.Builder<ReadFragment> {
    }

}
