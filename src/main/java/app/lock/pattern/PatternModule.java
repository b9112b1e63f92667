/*
 * Builds a PatternPresenter from a settings provider and a scheduler provider, and fails fast if
 * either is null.
 */
package app.lock.pattern;

import kotlin.jvm.internal.Intrinsics;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

public final class PatternModule {

    public final PatternPresenter providePatternPresenter(SettingsProvider dataManager,
                                             SchedulerProvider schedulerProvider) {
        // Each Kotlin check throws, naming the quoted parameter, when its argument is null.
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new PatternPresenter(dataManager, schedulerProvider);
    }
}
