/*
 * Encodes each auth request body with the default kotlinx.serialization Json and compares the
 * exact text, which pins each snake_case key and the order of the fields.
 */
package auth.request

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestBodiesTest {

    @Test
    fun bodiesEncodeUnderTheirSerialNames() {
        // A null secret is expected as an explicit null key, not left out.
        assertEquals(
            """{"access_token":"t","access_token_secret":null,"openid":"o"}""",
            Json.encodeToString(AuthBySocialTokenBody("t", null, "o")),
        )
        assertEquals("""{"device":"phone","device_id":"d1"}""", Json.encodeToString(AuthViaDeviceIdBody("phone", "d1")))
        assertEquals("""{"project_id":"p","dob":"2000-01-31"}""", Json.encodeToString(CheckUserAgeBody("p", "2000-01-31")))
        assertEquals(
            """{"email":"e@x","password":"pw","promo_email_agreement":1,"username":"u"}""",
            Json.encodeToString(LinkEmailPasswordBody("e@x", "pw", 1, "u")),
        )
        assertEquals("""{"username":"u","password":"pw"}""", Json.encodeToString(PasswordAuthBody("u", "pw")))
    }
}
