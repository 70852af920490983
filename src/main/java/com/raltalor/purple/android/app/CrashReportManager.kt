/*
 * Writes warnings and exceptions to the local logger, each prefixed with a UTC timestamp to the
 * minute. When a Firebase app exists for the stored Application and Crashlytics can be resolved
 * from it, the same text also goes to Crashlytics. Until setApplication gets a non-null
 * Application, only local logging happens. Both logging methods are synchronized on this object,
 * so their lines do not interleave.
 */
package com.raltalor.purple.android.app

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.LoggerProvider

object CrashReportManager : LoggerProvider() {

    private var application: Application? = null

    private fun currentTimestamp(): String {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. The quoted 'Z' is literal text, so only the UTC zone set below makes that
        // suffix true.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Date())
    }

    private fun hasFirebaseApp(application: Application?): Boolean {
        return application != null && FirebaseApp.getApps(application).isNotEmpty()
    }

    private fun isCrashlyticsEnabled(application: Application?): Boolean {
        // Through && short-circuiting, FirebaseApp.getInstance() is reached only after an
        // Application is known and at least one Firebase app is registered for it.
        return hasFirebaseApp(application) && FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) != null
    }

    @Synchronized
    fun logException(warning: String, e: Throwable) {
        val timestampedWarning = currentTimestamp() + " " + warning

        logger().error(e) { timestampedWarning }

        if (isCrashlyticsEnabled(application)) {
            with(FirebaseCrashlytics.getInstance()) {
                // The message is logged before the exception is recorded, so Crashlytics has it in
                // its log when the exception is reported.
                log(timestampedWarning)
                recordException(e)
            }
        }
    }

    @Synchronized
    fun logWarning(warning: String) {
        val timestampedWarning = currentTimestamp() + " " + warning

        logger().warn { timestampedWarning }

        if (isCrashlyticsEnabled(application)) {
            FirebaseCrashlytics.getInstance().log(timestampedWarning)
        }
    }

    fun setApplication(application: Application?) {
        this.application = application
    }
}
