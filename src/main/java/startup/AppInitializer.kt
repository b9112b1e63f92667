package startup

import android.app.Application
import com.google.android.gms.ads.MobileAds

/**
 * Starts what the whole process needs once, from App.onCreate: the Mobile Ads SDK that the
 * banner views (app.ext.AdViewKt.loadAd) and the app-open ads load through.
 */
object AppInitializer {

    fun initialize(application: Application) {
        MobileAds.initialize(application)
    }
}
