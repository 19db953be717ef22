/*
 * Pairs an auth URL with its provider Platform, which may be null.
 */
package login.response

import login.social.Platform
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LinksItem(
    @SerialName("auth_url") val authUrl: String,
    @SerialName("provider") val provider: Platform?,
)
