package backend

import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLDecoder

/**
 * Stands in for Apple's sign-in page (`appleid.apple.com/auth/authorize`) and the browser showing
 * it: signs in the Apple account [idToken] by posting Apple's form (`code`, `id_token`) to the
 * authorize address's `redirect_uri`, its host replaced by [baseUrl] (the backend stand-in, as
 * `voca.api.base` does for the app's client), and gives the address the browser lands on after the
 * backend's redirect.
 */
object AppleSignInStandIn {

    fun signIn(authorizeUrl: String, baseUrl: String, idToken: String): String {
        val redirect = URLDecoder.decode(Regex("redirect_uri=([^&]+)").find(authorizeUrl)!!.groupValues[1], "UTF-8")
        val connection = URL(baseUrl + URI(redirect).rawPath).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.instanceFollowRedirects = false
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("code=code-$idToken&id_token=$idToken".toByteArray()) }
        val landing = connection.getHeaderField("Location")
        connection.disconnect()
        return baseUrl + landing
    }
}
