/*
 * Restores app settings from a JSON export. restoreSettings wraps the parsing and writing in a
 * Single built with fromCallable and runs it through applySchedulersSingle while a spinner is
 * shown. Either outcome dismisses the spinner and then invokes the matching optional callback.
 * Only entries whose keys appear in the restorable key list are written; all others are skipped.
 */
package app.export;

import kotlin.Unit;

import android.content.Context;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.prefs.AppPreferences;
import app.util.ProgressHuds;

/**
 * Restores preferences from a JSON string.
 */
public final class PreferenceRestorer {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void restoreSettings(Context context, String json, kotlin.jvm.functions.Function0<Unit> callback, kotlin.jvm.functions.Function0<Unit> error) {
            Intrinsics.checkNotNullParameter(context, "context");
            SettingsProvider settingsProvider = ContextKt.getAppComponent(context);
            com.kaopiz.kprogresshud.KProgressHUD progress = ProgressHuds.Companion.createSpinner(context, false);
            io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
            // fromCallable defers the work until subscribe, so a parse or cast failure goes to the
            // error branch instead of being thrown here.
            Single<Unit> restoreTask = Single.fromCallable(() -> restorePreferences(json, settingsProvider));
            Intrinsics.checkNotNullExpressionValue(restoreTask, "fromCallable {\n         \u2026  }\n                    }");
            disposable.add(CommonExtensionsKt.applySchedulersSingle(restoreTask).subscribe((unit) -> onRestoreSuccess(progress, callback, unit), (throwable) -> onRestoreError(progress, error, throwable))
            );
        }

        private static final Unit restorePreferences(String json, SettingsProvider settingsProvider) {
            Intrinsics.checkNotNullParameter(settingsProvider, "$d");
            // Values keep Gson's generic types, so JSON numbers arrive as Double. A null JSON
            // input gives null, and the keySet call below then fails and reaches the error
            // handler.
            Object obj = new com.google.gson.Gson().fromJson(json, new HashMap<>().getClass());
            HashMap hashMap = (HashMap) obj;
            List<String> allowedKeys = AppPreferences.keys.getRestorableKeys();
            for (String key : (Set<String>) hashMap.keySet()) {
                // Unknown keys are dropped without error, so a file with extra keys restores only
                // the entries that overlap.
                if (allowedKeys.contains(key)) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    settingsProvider.putPreference(key, hashMap.get(key));
                }
            }
            return Unit.INSTANCE;
        }

        private static final void onRestoreSuccess(com.kaopiz.kprogresshud.KProgressHUD progress, kotlin.jvm.functions.Function0<Unit> callback, Unit unit) {
            progress.dismiss();
            if (callback != null) {
                callback.invoke();
            }
        }

        private static final void onRestoreError(com.kaopiz.kprogresshud.KProgressHUD progress, kotlin.jvm.functions.Function0 callback, Throwable throwable) {
            progress.dismiss();
            // The failure is only printed; the error callback receives nothing about the cause.
            throwable.printStackTrace();
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
