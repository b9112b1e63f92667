// Stand-in for the Firebase KTX entry object (firebase-common-ktx is not served here): the
// receiver that the crashlytics extension hangs on.
package com.google.firebase.ktx

object Firebase
