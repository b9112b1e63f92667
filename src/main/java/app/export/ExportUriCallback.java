/*
 * Single-argument function object handed to the storage-scope request. When a location Uri comes
 * back, it starts the CSV export to that Uri with the memory ids and property flags captured at
 * construction.
 */
package app.export;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ExportUriCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final Context context;
    final List<Long> memoryIds;
    final boolean[] properties;

    ExportUriCallback(Context context, List<Long> memoryIds, boolean[] properties) {
        super(1);
        this.context = context;
        this.memoryIds = memoryIds;
        this.properties = properties;
    }

    public final void onUriPicked(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        MemoryExporter.ExportHelper.startUriExport(MemoryExporter.companion, context, memoryIds, properties, uri);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Uri, and Unit is returned because the callback has no result.
        onUriPicked((Uri) obj);
        return Unit.INSTANCE;
    }
}
