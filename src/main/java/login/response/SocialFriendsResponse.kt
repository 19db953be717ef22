/*
 * Decodes one page of a user's social-network friends from JSON, mapping snake_case keys such as
 * total_count and with_xl_uid onto Kotlin properties.
 */
package login.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import login.entity.Platform

/**
 * The data key fills friendsList, while limit and offset describe the page's position within
 * totalCount.
 */
@Serializable
@SerialName("com.xsolla.lib_login.entity.response.SocialFriendsResponse")
data class SocialFriendsResponse(
        @SerialName("data")
        val friendsList: List<Friend>,

        @SerialName("limit")
        val limit: Int,

        @SerialName("offset")
        val offset: Int,

        @SerialName("platform")
        val platform: Platform?,

        @SerialName("total_count")
        val totalCount: Int,

        @SerialName("with_xl_uid")
        val withXlUid: Boolean?
)
