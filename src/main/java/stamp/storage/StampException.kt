package stamp.storage

/** Error carrying a numeric status code. */
class StampException(val code: Int, override val message: String) : RuntimeException(message)
