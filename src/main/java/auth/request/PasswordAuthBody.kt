/*
 * Serializable request body pairing a username with a password, both required and non-null.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.xsolla.lib_login.entity.request.PasswordAuthBody")
data class PasswordAuthBody(
    val username: String,
    val password: String,
)
