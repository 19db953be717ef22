/*
 * Groups small builders that each fill in one part of an outgoing Ktor request. The Url types
 * overwrite a URLBuilder's encoded path and set query parameters, and the Headers types write a
 * stored token into the Authorization header. Types with nothing variable are singletons, while
 * the others hold their values as constructor properties and apply them only when configureUrl or
 * configureHeaders runs. Dynamic path segments pass through encodeURLPathPart because encodedPath
 * takes its text as already encoded. Query values go into url.parameters unescaped, and Ktor
 * encodes them when the URL is built.
 */
package app.api.requests

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLPathPart
import io.ktor.http.encodedPath

/**
 * URL and header builders used by the account and login requests.
 */
object PathEncoder {

    /**
     * This is a fixed path with no query. Assigning encodedPath replaces whatever path the builder
     * already held, so anything that appends segments must run after this call, not before it.
     */
    object UsersMeUrl {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "users/me"
        }
    }

    /**
     * The token is copied into Authorization exactly as given, with no scheme prefix added, so the
     * caller passes the complete header value. Setting through the index operator replaces any
     * earlier Authorization value instead of adding a second one.
     */
    class AccessTokenHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    object UsersMeEmailUrl {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "users/me/email"
        }
    }

    class AccessTokenHeadersAlt(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    /**
     * Builds the relationships listing query. The optional after value is the only conditional
     * field, and every other value is always written.
     */
    class UsersMeRelationshipsUrl(
        private val after: String?,
        private val limit: Int,
        private val type: String,
        private val sortBy: String,
        private val sortOrder: String,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "users/me/relationships"
            // When after is null, the key is left out entirely rather than sent empty. For
            // example, after = null and limit = 20 produce users/me/relationships with limit=20,
            // type, sort_by and sort_order, and no after key.
            if (after != null) {
                url.parameters["after"] = after
            }
            // The limit is written as decimal text, so 20 becomes "20". No range check happens
            // here, so zero or negative values pass through as given.
            url.parameters["limit"] = limit.toString()
            url.parameters["type"] = type
            url.parameters["sort_by"] = sortBy
            url.parameters["sort_order"] = sortOrder
        }
    }

    /**
     * For social token login, the provider fills a path segment and the client fields travel as
     * query parameters. Each parameters[...] assignment replaces any value of the same name
     * already on the builder.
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
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            // The provider goes through encodeURLPathPart before being spliced between the fixed
            // segments, so the caller passes it raw.
            url.encodedPath = "oauth2/social/${provider.encodeURLPathPart()}/login_with_token"
            url.parameters["client_id"] = clientId.toString()
            url.parameters["state"] = state
            url.parameters["redirect_uri"] = redirectUri
            url.parameters["response_type"] = responseType
            url.parameters["scope"] = scope
        }
    }

    /**
     * Despite the name, the token is written verbatim like the other header types, and no Bearer
     * text is prepended here.
     */
    class BearerHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    /**
     * This has the same query fields as the social login builders, but the device id is the
     * encoded path segment. For example, deviceId "a b" appears in the path as "a%20b".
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
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "oauth2/login/device/${deviceId.encodeURLPathPart()}"
            url.parameters["client_id"] = clientId.toString()
            url.parameters["response_type"] = responseType
            url.parameters["redirect_uri"] = redirectUri
            url.parameters["state"] = state
            url.parameters["scope"] = scope
        }
    }

    object UsersMePhoneUrl {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "users/me/phone"
        }
    }

    class TokenHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    object AgeCheckUrl {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "users/age/check"
        }
    }

    class UserPublicUrl(
        private val userId: String,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            // The userId is percent-encoded, so its raw text is inserted as one encoded piece
            // between the users and public segments.
            url.encodedPath = "users/${userId.encodeURLPathPart()}/public"
        }
    }

    /**
     * The client_id is the only query value. Int.toString gives plain decimal text, so a client id
     * of 7 is sent as client_id=7.
     */
    class EmailLoginConfirmUrl(
        private val clientId: Int,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "oauth2/login/email/confirm"
            url.parameters["client_id"] = clientId.toString()
        }
    }

    class BearerHeadersAlt(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    class UserDeviceUrl(
        private val deviceId: String,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            // The deviceId is encoded before it is spliced in, so the caller passes the raw id, as
            // with UserPublicUrl.
            url.encodedPath = "users/me/devices/${deviceId.encodeURLPathPart()}"
        }
    }

    class PhoneLoginConfirmUrl(
        private val clientId: Int,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "oauth2/login/phone/confirm"
            url.parameters["client_id"] = clientId.toString()
        }
    }

    class TokenHeadersBearer(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    object AccountCodeUrl {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "users/account/code"
        }
    }

    /**
     * The loginUrl is given unescaped. Ktor encodes it as a query value when the URL is rendered,
     * so pre-encoding it here would encode it twice.
     */
    class LinkEmailPasswordUrl(
        private val loginUrl: String,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "users/me/link_email_password"
            url.parameters["login_url"] = loginUrl
        }
    }

    class SessionHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    class SessionHeadersAlt(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    class UserPhoneByIdUrl(
        private val phoneId: String,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            // The phoneId becomes the encoded last segment under users/me/phone, which extends the
            // fixed path used by UsersMePhoneUrl.
            url.encodedPath = "users/me/phone/${phoneId.encodeURLPathPart()}"
        }
    }

    class SessionHeadersBearer(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    /**
     * Only client_id and scope are set. The scope is sent as a single query value, so several
     * scopes have to be combined in that one string before construction.
     */
    class LoginTokenUrl(
        private val clientId: Int,
        private val scope: String,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "oauth2/login/token"
            url.parameters["client_id"] = clientId.toString()
            url.parameters["scope"] = scope
        }
    }

    object UserPictureUrl {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "users/me/picture"
        }
    }

    /**
     * The sessions value is sent as one query value exactly as given, and this builder neither
     * splits nor validates it.
     */
    class LogoutUrl(
        private val sessions: String,
    ) {
        fun configureUrl(
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "oauth2/logout"
            url.parameters["sessions"] = sessions
        }
    }

    class LogoutHeaders(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    class LogoutHeadersAlt(private val token: String) {
        fun configureHeaders(
            headers: HeadersBuilder,
        ) {
            headers[HttpHeaders.Authorization] = token
        }
    }

    /**
     * This is the mobile variant of social login. The path gains a mobile segment before the
     * encoded provider and ends in login_with_code, and the query fields and their order match
     * SocialLoginTokenUrl.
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
            url: URLBuilder,
            paths: URLBuilder,
        ) {
            url.encodedPath = "oauth2/social/mobile/${provider.encodeURLPathPart()}/login_with_code"
            url.parameters["client_id"] = clientId.toString()
            url.parameters["state"] = state
            url.parameters["redirect_uri"] = redirectUri
            url.parameters["response_type"] = responseType
            url.parameters["scope"] = scope
        }
    }

}
