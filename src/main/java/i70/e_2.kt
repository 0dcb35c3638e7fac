package i70

import java.util.TimeZone

/** OkHttp's UTC time zone under its shrunk name. */
object e_2 {
    @JvmField val a: TimeZone = TimeZone.getTimeZone("GMT")
}
