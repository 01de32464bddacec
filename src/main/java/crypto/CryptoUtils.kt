package crypto

import android.content.Context

/**
 * The backend's operator lists, smart configs and address file come encrypted in production; the
 * project holds no key or scheme for them, so the text is handed on as it came (the stand-in
 * backend serves plain JSON).
 */
object CryptoUtils {
    @JvmStatic
    fun decrypt(context: Context, text: String): String = text
}
