/*
 * Turns a code into a Locale, makes it the process default and returns a context whose resources
 * and layout direction follow it.
 */
package app.util

import android.content.Context
import java.util.Locale

/** Applies a language code such as "fr_FR" to a context's resources. */
class LocaleHelper {
    companion object {
        fun setLocale(context: Context, code: String): Context {
            val parts = code.split("_")
            // "fr_FR" gives Locale("fr", "FR") and "fr" gives Locale("fr"); any parts past the
            // second are ignored.
            val locale = if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            return context.createConfigurationContext(configuration)
        }
    }
}
