package unnamed

/** Media3's ParserException for a malformed multivariant playlist: the kernel's ParseFailure. */
typealias ManifestParseException = ParseFailure
