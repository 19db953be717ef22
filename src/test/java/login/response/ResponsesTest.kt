/*
 * Decodes each login response with the default kotlinx.serialization Json, compares it with an
 * instance built directly, and checks that a missing required key fails.
 */
package login.response

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponsesTest {

    @Test
    fun responsesDecodeFromTheirKeys() {
        assertEquals(OtcResponse("123"), Json.decodeFromString<OtcResponse>("""{"code":"123"}"""))
        assertEquals(PhoneResponse(null), Json.decodeFromString<PhoneResponse>("""{"phone":null}"""))
        assertEquals(
            StartPasswordlessAuthResponse("op"),
            Json.decodeFromString<StartPasswordlessAuthResponse>("""{"operation_id":"op"}"""),
        )
        assertEquals(
            UrlToLinkSocialNetworkResponse("https://link"),
            Json.decodeFromString<UrlToLinkSocialNetworkResponse>("""{"url":"https://link"}"""),
        )
    }

    @Test(expected = SerializationException::class)
    fun decodingFailsWithoutARequiredKey() {
        // Default Json rejects a missing key only when its property has no default, so code must
        // keep none for this to pass.
        Json.decodeFromString<OtcResponse>("{}")
    }
}
