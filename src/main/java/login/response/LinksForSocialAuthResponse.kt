/*
 * Decodes social sign-in links, and a missing links key yields an empty list.
 */
package login.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LinksForSocialAuthResponse(
    @SerialName("links") val links: List<LinksItem> = emptyList(),
)
