// Stand-in for the ad consent service (Google's user messaging platform is not served here): no
// consent form can be shown on this machine, so consent is never granted.
package utils

object AdConsent {

    fun isGranted(): Boolean = false
}
