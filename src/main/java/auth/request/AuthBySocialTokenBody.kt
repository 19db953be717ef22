/*
 * Request body carrying a social access token, with a nullable token secret and OpenID, serialized
 * under snake_case JSON keys.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class SerialName sets the descriptor name, independent of this package.
 */
@Serializable
@SerialName("com.xsolla.lib_login.entity.request.AuthBySocialTokenBody")
data class AuthBySocialTokenBody(
    @SerialName("access_token") val accessToken: String,
    @SerialName("access_token_secret") val accessTokenSecret: String?,
    @SerialName("openid") val openId: String?,
)
