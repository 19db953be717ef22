/*
 * Request body pairing a project ID with a birth date string, which is sent under the key dob.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.xsolla.lib_login.entity.request.CheckUserAgeBody")
data class CheckUserAgeBody(
    @SerialName("project_id") val projectId: String,
    @SerialName("dob") val birthday: String,
)
