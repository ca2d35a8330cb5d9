package unnamed

import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps this installation's session token (with its account) in one file under the app's files
 * directory, so a restart restores the link.
 */
class InstallationTokenStore(filesDir: File) {
    private val file = File(filesDir, FILE_NAME)

    /** Writes the token through a temporary file, so a failed write leaves the old one whole. */
    @Throws(IOException::class)
    fun saveToken(token: TokenResponse) {
        val temp = File(file.parentFile, "$FILE_NAME.tmp")
        temp.parentFile?.mkdirs()
        temp.writeText(token.toJson().toString())
        if (!temp.renameTo(file)) {
            temp.delete()
            throw IOException("Could not store the session token in $file")
        }
    }

    /** The saved token, or null when none is saved. Throws IOException when it cannot be read. */
    @Throws(IOException::class)
    fun loadToken(): TokenResponse? {
        if (!file.exists()) return null
        val text = file.readText()
        return try {
            TokenResponse.fromJson(JSONObject(text))
        } catch (e: JSONException) {
            throw IOException("The saved session token is unreadable", e)
        }
    }

    /** Deletes the saved token; nothing saved counts as deleted. */
    @Throws(IOException::class)
    fun deleteToken() {
        if (file.exists() && !file.delete()) {
            throw IOException("Could not delete the session token in $file")
        }
    }

    companion object {
        const val FILE_NAME = "installation_token.json"
    }
}
