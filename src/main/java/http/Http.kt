package http

/**
 * The path and query of one request. Query values keep the order they were set in.
 */
class RequestUrlBuilder {
    var path: String = ""
    val query: MutableMap<String, String> = LinkedHashMap()
}

fun RequestUrlBuilder.setPath(path: String) {
    this.path = path
}

/**
 * The headers of one request, by name.
 */
class HeaderBuilder {
    private val values = LinkedHashMap<String, String>()

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    operator fun get(name: String): String? = values[name]
}

object HeaderNames {
    const val authorization = "Authorization"
}

/**
 * Percent-encodes, as %XX of its UTF-8 bytes, every character outside RFC 3986's unreserved set,
 * so that the value stays inside one path segment.
 */
fun encodePathSegment(value: String): String {
    val out = StringBuilder()
    for (byte in value.toByteArray(Charsets.UTF_8)) {
        val c = byte.toInt().toChar()
        if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") {
            out.append(c)
        } else {
            out.append('%').append("%02X".format(byte.toInt() and 0xFF))
        }
    }
    return out.toString()
}
