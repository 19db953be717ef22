package app.api.requests

import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import org.junit.Assert.assertEquals
import org.junit.Test

class PathEncoderTest {

    @Test
    fun fixedPath() {
        val url = URLBuilder()
        PathEncoder.UsersMeEmailUrl.configureUrl(url, url)
        assertEquals("http://localhost/users/me/email", url.buildString())
    }

    @Test
    fun relationshipsQueryLeavesOutANullAfter() {
        val url = URLBuilder()
        PathEncoder.UsersMeRelationshipsUrl("c1", 25, "friends", "name", "asc").configureUrl(url, url)
        assertEquals(
            "http://localhost/users/me/relationships?after=c1&limit=25&type=friends&sort_by=name&sort_order=asc",
            url.buildString(),
        )

        val first = URLBuilder()
        PathEncoder.UsersMeRelationshipsUrl(null, 10, "friends", "name", "asc").configureUrl(first, first)
        // A null after is expected to be left out entirely, and the other names to keep the
        // constructor's order.
        assertEquals(listOf("limit", "type", "sort_by", "sort_order"), first.parameters.names().toList())
    }

    @Test
    fun rawValuesStayInsideTheirSegment() {
        val url = URLBuilder()
        PathEncoder.DeviceLoginUrl("a/b c?é", 7, "code", "app://cb", "s", "offline").configureUrl(url, url)
        // The slash, space, question mark and é are percent-encoded inside one segment, so they
        // add no path level and start no query; é becomes its UTF-8 bytes, %C3%A9.
        assertEquals("oauth2/login/device/a%2Fb%20c%3F%C3%A9", url.encodedPath)
        assertEquals("7", url.parameters["client_id"])
    }

    @Test
    fun headersCarryTheTokenUnchanged() {
        val headers = HeadersBuilder()
        PathEncoder.BearerHeaders("Bearer t.k-1").configureHeaders(headers)
        assertEquals("Bearer t.k-1", headers["Authorization"])
    }
}
