/*
 * Holds one linked social account decoded from JSON, with snake_case keys mapped onto camelCase
 * properties.
 */
package login.response

import login.social.Platform
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only socialId is non-nullable, and the provider key is read into socialNetwork.
 */
@Serializable
public data class LinkedSocialNetworkResponse(
    @SerialName("full_name") val fullName: String?,
    @SerialName("nickname") val nickname: String?,
    @SerialName("picture") val picture: String?,
    @SerialName("provider") val socialNetwork: Platform?,
    @SerialName("social_id") val socialId: String,
)
