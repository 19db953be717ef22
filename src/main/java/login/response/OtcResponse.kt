/*
 * Carries a single code string decoded from the JSON code key.
 */
package login.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class OtcResponse(
    @SerialName("code") val code: String,
)
