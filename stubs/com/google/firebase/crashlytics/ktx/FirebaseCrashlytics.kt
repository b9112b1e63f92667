// Stand-in for the Crashlytics KTX extension (firebase-crashlytics-ktx is not served here):
// `Firebase.crashlytics` gives the stand-in FirebaseCrashlytics, which writes to the device log.
@file:JvmName("FirebaseCrashlyticsKt")

package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
