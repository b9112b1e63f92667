/*
 * A home-screen widget with six shortcuts: add-new, add-photo, add-camera, add-voice-note,
 * add-audio and add-all. Each one is bound to a PendingIntent from IntentFactory. The host calls
 * onUpdate with the ids of placed instances, and each instance is rebuilt through
 * Companion.updateWidget. That method inflates layout_widget_all, wires the six click targets,
 * tints the background view with the theme colour and pushes the result to the AppWidgetManager.
 * onEnabled and onDisabled do nothing beyond their null checks.
 */
package com.ixnetro.memorize.views.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.ixnetro.memorize.R;

import app.intent.IntentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ext.ContextKt;

public final class AddAllWidgetProvider extends AppWidgetProvider {

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            // Each id is rebuilt on its own with nothing shared between passes, and an empty array
            // leaves every instance untouched.
            Companion.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Public, so a single instance can be refreshed outside the onUpdate cycle by passing its
         * id.
         */
        public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");

            // A fresh RemoteViews is built on every call, and updateAppWidget replaces the
            // instance's whole view with it. Every click binding and the tint therefore have to be
            // set again here rather than carried over from an earlier update.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget_all);

            IntentFactory.Companion intentFactory = IntentFactory.Companion;
            views.setOnClickPendingIntent(R.id.ivAddNewAll, intentFactory.getAddNewIntent(context));
            views.setOnClickPendingIntent(R.id.ivAddPhotoAll, intentFactory.getAddPhotoIntent(context));
            views.setOnClickPendingIntent(R.id.ivAddCameraAll, intentFactory.getAddCameraIntent(context));
            views.setOnClickPendingIntent(R.id.ivAddVoiceNoteAll, intentFactory.getAddVoiceNoteIntent(context));
            views.setOnClickPendingIntent(R.id.ivAddAudioAll, intentFactory.getAddAudioIntent(context));
            views.setOnClickPendingIntent(R.id.ivAddAll, intentFactory.getAddAllIntent(context));
            // RemoteViews calls setColorFilter by name on the background view, passing
            // the theme colour. A wrong method or argument type only fails when the
            // host applies it.
            views.setInt(R.id.ivAddAllBackground, "setColorFilter", ContextKt.getThemeColor(context));

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * The single shared instance through which onUpdate reaches updateWidget. The companion itself
     * holds no state.
     */
    public static final Companion Companion = new Companion(null);
}
