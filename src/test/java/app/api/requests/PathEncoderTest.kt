package app.api.requests

import http.HeaderBuilder
import http.RequestUrlBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class PathEncoderTest {

    @Test
    fun fixedPath() {
        val url = RequestUrlBuilder()
        PathEncoder.UsersMeEmailUrl.configureUrl(url, url)
        assertEquals("users/me/email", url.path)
        assertEquals(emptyMap<String, String>(), url.query)
    }

    @Test
    fun relationshipsQueryLeavesOutANullAfter() {
        val url = RequestUrlBuilder()
        PathEncoder.UsersMeRelationshipsUrl("c1", 25, "friends", "name", "asc").configureUrl(url, url)
        assertEquals("users/me/relationships", url.path)
        assertEquals(
            listOf("after" to "c1", "limit" to "25", "type" to "friends", "sort_by" to "name", "sort_order" to "asc"),
            url.query.toList(),
        )

        val first = RequestUrlBuilder()
        PathEncoder.UsersMeRelationshipsUrl(null, 10, "friends", "name", "asc").configureUrl(first, first)
        assertEquals(listOf("limit", "type", "sort_by", "sort_order"), first.query.keys.toList())
    }

    @Test
    fun rawValuesStayInsideTheirSegment() {
        val url = RequestUrlBuilder()
        PathEncoder.DeviceLoginUrl("a/b c?é", 7, "code", "app://cb", "s", "offline").configureUrl(url, url)
        assertEquals("oauth2/login/device/a%2Fb%20c%3F%C3%A9", url.path)
        assertEquals("7", url.query["client_id"])
    }

    @Test
    fun headersCarryTheTokenUnchanged() {
        val headers = HeaderBuilder()
        PathEncoder.BearerHeaders("Bearer t.k-1").configureHeaders(headers)
        assertEquals("Bearer t.k-1", headers["Authorization"])
    }
}
