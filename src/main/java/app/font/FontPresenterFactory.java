package app.font;

import ed.c_2;
import ed.e_2;

import app.data.SettingsProvider;

import app.rx.SchedulerProvider;

public final class FontPresenterFactory implements c_2<FontPresenter> {
    public static FontPresenter proxyProvideFontPresenter(FontPresenterModule instance, SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        return e_2.c(instance.provideFontPresenter(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
