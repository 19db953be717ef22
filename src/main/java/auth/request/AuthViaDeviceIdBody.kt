/*
 * Request body sending a device description and a device identifier, both required, as snake_case
 * JSON fields.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.xsolla.lib_login.entity.request.AuthViaDeviceIdBody")
data class AuthViaDeviceIdBody(
    @SerialName("device") val device: String,
    @SerialName("device_id") val deviceId: String
)
