package app.api.requests

import http.HeaderBuilder
import http.HeaderNames
import http.RequestUrlBuilder
import http.encodePathSegment
import http.setPath

/**
 * URL and header builders used by the account and login requests.
 */
object PathEncoder {

    object UsersMeUrl {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/me")
        }
    }

    /**
     * The token is set unchanged as the Authorization value, so any scheme prefix must already be
     * part of the string. The other header classes below follow the same rule.
     */
    class AccessTokenHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    object UsersMeEmailUrl {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/me/email")
        }
    }

    class AccessTokenHeadersAlt(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    /**
     * Only after is optional. The other four parameters are always sent.
     */
    class UsersMeRelationshipsUrl(
        private val after: String?,
        private val limit: Int,
        private val type: String,
        private val sortBy: String,
        private val sortOrder: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/me/relationships")
            // A null after leaves the parameter out of the query entirely instead of sending it
            // with an empty value.
            if (after != null) {
                url.query["after"] = after
            }
            // The limit is sent as decimal text, for example 25 becomes "25". It is not
            // range-checked here, so zero or negative values go out as given.
            url.query["limit"] = limit.toString()
            url.query["type"] = type
            url.query["sort_by"] = sortBy
            url.query["sort_order"] = sortOrder
        }
    }

    /**
     * The provider is the only value placed in the path. The five query values are set exactly as
     * given.
     */
    class SocialLoginTokenUrl(
        private val provider: String,
        private val clientId: Int,
        private val state: String,
        private val redirectUri: String,
        private val responseType: String,
        private val scope: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            // The provider goes through encodePathSegment before being spliced between the fixed
            // segments, so the caller passes it raw.
            url.setPath("oauth2/social/${encodePathSegment(provider)}/login_with_token")
            // The Int client id is sent as decimal text, for example 1234 becomes "1234".
            url.query["client_id"] = clientId.toString()
            url.query["state"] = state
            url.query["redirect_uri"] = redirectUri
            url.query["response_type"] = responseType
            url.query["scope"] = scope
        }
    }

    class BearerHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    /**
     * Carries the same query keys as SocialLoginTokenUrl, with the device id taking the provider's
     * place in the path.
     */
    class DeviceLoginUrl(
        private val deviceId: String,
        private val clientId: Int,
        private val responseType: String,
        private val redirectUri: String,
        private val state: String,
        private val scope: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            // The device id is encoded as a path segment, so the caller passes it raw.
            url.setPath("oauth2/login/device/${encodePathSegment(deviceId)}")
            url.query["client_id"] = clientId.toString()
            url.query["response_type"] = responseType
            url.query["redirect_uri"] = redirectUri
            url.query["state"] = state
            url.query["scope"] = scope
        }
    }

    object UsersMePhoneUrl {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/me/phone")
        }
    }

    class TokenHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    object AgeCheckUrl {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/age/check")
        }
    }

    /**
     * The user id is the only variable part and is encoded before being placed between "users" and
     * "public".
     */
    class UserPublicUrl(
        private val userId: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/${encodePathSegment(userId)}/public")
        }
    }

    class EmailLoginConfirmUrl(
        private val clientId: Int,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("oauth2/login/email/confirm")
            url.query["client_id"] = clientId.toString()
        }
    }

    class BearerHeadersAlt(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    class UserDeviceUrl(
        private val deviceId: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            // The device id is encoded as a path segment, so the caller passes it raw.
            url.setPath("users/me/devices/${encodePathSegment(deviceId)}")
        }
    }

    class PhoneLoginConfirmUrl(
        private val clientId: Int,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("oauth2/login/phone/confirm")
            url.query["client_id"] = clientId.toString()
        }
    }

    class TokenHeadersBearer(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    object AccountCodeUrl {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/account/code")
        }
    }

    /**
     * Builds the request target for the users/me/link_email_password path, with loginUrl as its
     * one query parameter.
     */
    class LinkEmailPasswordUrl(
        private val loginUrl: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/me/link_email_password")
            // loginUrl is passed as one query value and never added to the path.
            url.query["login_url"] = loginUrl
        }
    }

    class SessionHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    class SessionHeadersAlt(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    class UserPhoneByIdUrl(
        private val phoneId: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            // The phone id is encoded as a path segment, so the caller passes it raw.
            url.setPath("users/me/phone/${encodePathSegment(phoneId)}")
        }
    }

    class SessionHeadersBearer(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    class LoginTokenUrl(
        private val clientId: Int,
        private val scope: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("oauth2/login/token")
            url.query["client_id"] = clientId.toString()
            url.query["scope"] = scope
        }
    }

    object UserPictureUrl {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("users/me/picture")
        }
    }

    /**
     * Builds the request target for the oauth2/logout path, with sessions as its one query
     * parameter.
     */
    class LogoutUrl(
        private val sessions: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("oauth2/logout")
            // sessions is sent as one query value exactly as given. No splitting or joining
            // happens here.
            url.query["sessions"] = sessions
        }
    }

    class LogoutHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    class LogoutHeadersAlt(private val token: String) {
        fun configureHeaders(
            headers: HeaderBuilder,
        ) {
            headers[HeaderNames.authorization] = token
        }
    }

    /**
     * Differs from SocialLoginTokenUrl only in the extra "mobile" segment and the login_with_code
     * tail. Its query keys are the same.
     */
    class SocialMobileLoginCodeUrl(
        private val provider: String,
        private val clientId: Int,
        private val state: String,
        private val redirectUri: String,
        private val responseType: String,
        private val scope: String,
    ) {
        fun configureUrl(
            url: RequestUrlBuilder,
            paths: RequestUrlBuilder,
        ) {
            url.setPath("oauth2/social/mobile/${encodePathSegment(provider)}/login_with_code")
            url.query["client_id"] = clientId.toString()
            url.query["state"] = state
            url.query["redirect_uri"] = redirectUri
            url.query["response_type"] = responseType
            url.query["scope"] = scope
        }
    }

}
