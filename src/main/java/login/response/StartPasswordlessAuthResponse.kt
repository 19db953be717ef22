/*
 * Decodes the JSON reply to starting passwordless authentication, keeping only its operation_id
 * string.
 */
package login.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.xsolla.lib_login.entity.response.StartPasswordlessAuthResponse")
data class StartPasswordlessAuthResponse(
        @SerialName("operation_id")
        val operationId: String
)
