package unnamed

/** Guava's ImmutableList of the HLS redundant groups: the ImmutableList stand-in. */
typealias ListOfRedundantGroup = ImmutableList

/** Media3's ParserException for a malformed multivariant playlist: the kernel's ParseFailure. */
typealias ManifestParseException = ParseFailure
