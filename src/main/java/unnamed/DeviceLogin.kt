package unnamed

import org.json.JSONObject

/** An approved device login: the session [token] and the account it belongs to. */
class TokenResponse(
    @JvmField val token: String,
    @JvmField val accountId: String,
    @JvmField val accountName: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("token", token)
        .put("account_id", accountId)
        .put("account_name", accountName)

    companion object {
        /** Reads `{"token", "account_id", "account_name"}`; a missing field throws JSONException. */
        @JvmStatic
        fun fromJson(json: JSONObject): TokenResponse =
            TokenResponse(json.getString("token"), json.getString("account_id"), json.getString("account_name"))
    }
}

/** The answer to `POST /v1/accounts/device/start`. */
class DeviceStartResponse(
    @JvmField val deviceCode: String,
    @JvmField val userCode: String,
    @JvmField val verificationPath: String,
    @JvmField val expiresInSeconds: Int,
    @JvmField val pollIntervalSeconds: Int,
) {
    companion object {
        /**
         * Reads `{"device_code", "user_code", "verification_path", "expires_in", "interval"}`;
         * a missing field throws JSONException.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): DeviceStartResponse = DeviceStartResponse(
            json.getString("device_code"),
            json.getString("user_code"),
            json.getString("verification_path"),
            json.getInt("expires_in"),
            json.getInt("interval"),
        )
    }
}

/** A 2xx answer to `POST /v1/accounts/device/token`: still pending, or approved. */
sealed class DeviceTokenResult {
    /** Not approved yet; poll again after [interval] seconds. */
    class Pending(@JvmField val interval: Int) : DeviceTokenResult()

    /** Approved: the new session. */
    class Approved(@JvmField val response: TokenResponse) : DeviceTokenResult()

    companion object {
        /**
         * `{"status": "pending", "interval": n}` or `{"status": "approved", "token", "account_id",
         * "account_name"}`; any other status throws JSONException.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): DeviceTokenResult = when (val status = json.getString("status")) {
            "pending" -> Pending(json.getInt("interval"))
            "approved" -> Approved(TokenResponse.fromJson(json))
            else -> throw org.json.JSONException("Unknown device token status: $status")
        }
    }
}
