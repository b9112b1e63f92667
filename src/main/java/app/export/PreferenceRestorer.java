package app.export;

import ae.t_2;

import android.content.Context;

import gd.i_2;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ne.g_2;
import ne.k_2;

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

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        /**
         * Either callback may be null. The progress HUD is hidden on both success and failure
         * before the matching callback runs.
         */
        public final void restoreSettings(Context context, String json, me.a_2<t_2> callback, me.a_2<t_2> error) {
            k_2.g(context, "context");
            SettingsProvider settingsProvider = ContextKt.getAppComponent(context);
            com.kaopiz.kprogresshud.f_2 progress = ProgressHuds.Companion.createProgress$default(ProgressHuds.Companion, context, false, 2, null).q();
            jd.a_2 disposable = new jd.a_2();
            i_2<t_2> restoreTask = i_2.b(() -> restorePreferences(json, settingsProvider));
            k_2.f(restoreTask, "fromCallable {\n         \u2026  }\n                    }");
            disposable.b(CommonExtensionsKt.applySchedulersSingle(restoreTask).d((unit) -> onRestoreSuccess(progress, callback, unit), (throwable) -> onRestoreError(progress, error, throwable))
            );
        }

        private static final t_2 restorePreferences(String json, SettingsProvider settingsProvider) {
            k_2.g(settingsProvider, "$d");
            Object obj = new cc.e_2().h(json, new HashMap<>().getClass());
            HashMap hashMap = (HashMap) obj;
            List<String> allowedKeys = AppPreferences.keys.getRestorableKeys();
            // Only keys in the restorable list are written. Other keys in the JSON are ignored,
            // and preferences missing from the JSON keep their current values.
            for (String key : (Set<String>) hashMap.keySet()) {
                if (allowedKeys.contains(key)) {
                    k_2.f(key, "key");
                    settingsProvider.putPreference(key, hashMap.get(key));
                }
            }
            return t_2.a;
        }

        private static final void onRestoreSuccess(com.kaopiz.kprogresshud.f_2 progress, me.a_2<t_2> callback, t_2 unit) {
            progress.i();
            if (callback != null) {
                callback.a();
            }
        }

        private static final void onRestoreError(com.kaopiz.kprogresshud.f_2 progress, me.a_2 callback, Throwable throwable) {
            progress.i();
            // The error is only printed; the error callback receives no detail about what failed.
            throwable.printStackTrace();
            if (callback != null) {
                callback.a();
            }
        }
    }
}
