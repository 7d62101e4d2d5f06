package by.dorrinix.ab.util.markdown

class MarkdownTransforms(val kind: Int) : (Any?) -> Any {
  override fun invoke(it: Any?) = when(kind) {
    0 -> transform(it as MatchResult)
    1 -> transform(it as MatchResult)
    2 -> isNotNumericLink(it as MarkdownSegment)
    else -> isForeignDomain(it as MarkdownSegment)
  }

  /**
   * Kind 0 needs two capture groups, with the label in the first and the link in the second. Other
   * kinds use only the first group.
   */
  private fun transform(match: MatchResult) = if (kind == 0) {
    val (source, link) = match.destructured
    MarkdownSegment(
      match.value,
      "<a href=\"$link\">$source</a>",
      match.range.first,
      MarkdownStyle.LINK
    )
  } else {
    MarkdownSegment(
      match.value,
      match.destructured.component1(),
      match.range.first,
      MarkdownStyle.DEFAULT
    )
  }

  /**
   * True when the text does not parse as a Double. For example, "12.5" gives false.
   */
  private fun isNotNumericLink(segment: MarkdownSegment) = segment.text
    .toDoubleOrNull().let { it == null }

  private fun isForeignDomain(segment: MarkdownSegment): Boolean {
    val address = segment.text.split("//").lastOrNull() ?: segment.text
    // The host is the leading run of characters that match ALPHANUMERIC_PATTERN.
    val host = address.takeWhile { MarkdownRenderer.ALPHANUMERIC_PATTERN.matches(it.toString()) }

    val parts = host.split('.')
    val isIpAddress = parts.size == 4 && parts.all { part -> MarkdownRenderer.DIGITS_PATTERN.matches(part) }

    // Last host part with its leading dot, e.g. ".by"
    val zone = "." + host.split('.').last()
    val zoneName = zone.replace(".", "")
    val zoneStart = zone.drop(1).first().toString()

    // A zone whose first character fails DIGITS_PATTERN never counts as a domain here.
    if (!MarkdownRenderer.DIGITS_PATTERN.matches(zoneStart)) {
      // A zone with any non-Cyrillic character needs at least 2 characters. An all-Cyrillic zone
      // must be listed in domainSuffixes.
      if (zoneName.any { Character.UnicodeBlock.of(it) != Character.UnicodeBlock.CYRILLIC }) {
        if (zoneName.length >= 2) return true
      } else if (MarkdownRenderer.domainSuffixes.contains(zone)) {
        return true
      }
    }

    // Otherwise the host counts only as an IPv4-like form: four dot-separated parts, each matching
    // DIGITS_PATTERN.
    return isIpAddress
  }

  companion object {
    @JvmField val LINK_MAPPER = MarkdownTransforms(0)
    @JvmField val URL_MAPPER = MarkdownTransforms(1)
    @JvmField val URL_START_FILTER = MarkdownTransforms(2)
    @JvmField val SUFFIX_FILTER = MarkdownTransforms(3)
  }
}
