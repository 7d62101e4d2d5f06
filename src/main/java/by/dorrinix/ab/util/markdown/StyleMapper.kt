/*
 * Turns a regex match into a MarkdownSegment that holds the full match, the first group, the match
 * start and the fixed style.
 */
package by.dorrinix.ab.util.markdown

class StyleMapper(private val style: MarkdownStyle) : (Any?) -> MarkdownSegment {
  override fun invoke(it: Any?): MarkdownSegment {
    val match = it as MatchResult
    return MarkdownSegment(
      match.value,
      match.destructured.component1(),
      match.range.first,
      style
    )
  }
}
