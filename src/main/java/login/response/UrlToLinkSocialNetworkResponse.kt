/*
 * Decodes a JSON reply whose url field holds the address for linking a social network.
 */
package login.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.xsolla.lib_login.entity.response.UrlToLinkSocialNetworkResponse")
data class UrlToLinkSocialNetworkResponse(
        @SerialName("url")
        val url: String
)
