/*
 * Builds a Context that uses the app's stored language, turning its code into a Locale with a
 * region where one is known. It also provides a value read from the analytics hub, and a close
 * helper that keeps an earlier exception as the one thrown.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.analytics.AnalyticsHub
import app.analytics.Flag
import app.analytics.Timestamps
import app.analytics.ValueProvider
import app.data.AppPreferences
import java.io.Closeable
import java.io.IOException
import java.util.Locale

object LocaleContextHelper : ValueProvider {

    @JvmStatic
    fun createLocalizedContext(context: Context?): Context? {
        if (context == null) {
            return null
        }

        val preferences = AppPreferences(context)
        val languageCode = preferences.getAppLanguage()

        // A hyphenated code splits into language and region, so "pt-BR" gives Locale("pt", "BR").
        val locale: Locale = if (languageCode.contains("-")) {
            // Trailing empty parts are dropped before indexing
            val parts = languageCode.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            Locale(parts[0], parts[1])
        } else {
            // Bare codes listed here gain a fixed region, so "ko" becomes ko_KR; any other code
            // gets no region.
            when (languageCode) {
                "es" -> Locale(languageCode, "ES")
                "fr" -> Locale(languageCode, "FR")
                "ru" -> Locale(languageCode, "RU")
                "ko" -> Locale(languageCode, "KR")
                "vi" -> Locale(languageCode, "VN")
                else -> Locale(languageCode)
            }
        }

        // Works on a copy, so the context's own resources keep their configuration.
        val config = Configuration(context.resources.configuration)

        config.setLocale(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            // From Android N on, this also changes the process-wide default locale list.
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
        }

        config.setLayoutDirection(locale)

        return context.createConfigurationContext(config)
    }

    override fun get(): Any? {
        val flag: Flag<Long> = Timestamps.longFlag
        return AnalyticsHub.instance.current().readValue()
    }

    // Closes the resource; a failure while closing is attached to the original exception, if any
    @JvmStatic
    @Throws(IOException::class)
    fun closeFinally(closeable: Closeable, cause: Throwable?) {
        // With no earlier exception, a failure while closing reaches the caller.
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
