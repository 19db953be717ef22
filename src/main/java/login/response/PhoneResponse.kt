/*
 * Decodes a phone key whose string value may be null.
 */
package login.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PhoneResponse(
    @SerialName("phone") val phone: String?,
)
