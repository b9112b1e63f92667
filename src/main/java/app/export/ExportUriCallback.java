package app.export;

import ae.t_2;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import ne.k_2;

/**
 * Receives the location chosen in the picker and starts the export to it with the captured ids and
 * properties.
 */
final class ExportUriCallback extends ne.l_2 implements me.l_2 {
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
        k_2.g(uri, "uri");
        MemoryExporter.ExportHelper.startUriExport(MemoryExporter.companion, context, memoryIds, properties, uri);
    }

    @Override
    public Object h(Object obj) {
        onUriPicked((Uri) obj);
        return t_2.a;
    }
}
