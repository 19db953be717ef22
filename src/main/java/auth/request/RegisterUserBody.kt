/*
 * Serializable registration request body with a required username, email and password.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Consent, promo agreement and fields can be null but have no defaults, so callers must pass them
 * explicitly. The first two are serialized as accept_consent and promo_email_agreement.
 */
@Serializable
@SerialName("com.xsolla.lib_login.entity.request.RegisterUserBody")
data class RegisterUserBody(
    val username: String,
    val email: String,
    val password: String,
    @SerialName("accept_consent") val acceptConsent: Boolean?,
    @SerialName("promo_email_agreement") val promoEmailAgreement: Int?,
    val fields: RegistrationFields?,
)
