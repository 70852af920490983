// Stand-in for firebase-crashlytics (not served): writes to Android's log what Crashlytics would
// report. The registrar gives FirebaseApp the component, registered in the manifest.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class FirebaseCrashlytics {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Recorded exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics {
            return FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        }
    }
}

class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> {
        return listOf(Component.builder(FirebaseCrashlytics::class.java).factory { FirebaseCrashlytics() }.build())
    }
}
