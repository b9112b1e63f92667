/*
 * A home-screen widget with one add-new shortcut. For every id given to onUpdate,
 * Companion.updateWidget inflates layout_widget_add_new and makes ivAddNew fire IntentFactory's
 * add-new intent. It then colours that icon with the theme colour and submits the views to the
 * AppWidgetManager. The enable and disable callbacks only null-check their context.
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

public final class AddNewWidgetProvider extends AppWidgetProvider {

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
            // Each placed instance gets its own update call, and no ids means no work.
            Companion.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");

            // A new RemoteViews per call fully replaces the old one once submitted, so both the
            // click binding and the colour filter must be set again each time.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget_add_new);

            views.setOnClickPendingIntent(R.id.ivAddNew, IntentFactory.Companion.getAddNewIntent(context));
            // The host resolves setColorFilter(int) by name on the icon when it applies the views,
            // tinting the same image that takes the click.
            views.setInt(R.id.ivAddNew, "setColorFilter", ContextKt.getThemeColor(context));

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * A stateless companion whose updateWidget can also refresh one add-new instance outside
     * onUpdate.
     */
    public static final Companion Companion = new Companion(null);
}
