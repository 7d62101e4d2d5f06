/*
 * Predicate that rejects a segment when a single mention both starts one character before it and
 * ends where it ends.
 */
package by.dorrinix.ab.util.markdown

class MentionFilter(private val indexesOfMentions: ArrayList<MarkdownSegment>) : (Any?) -> Boolean {
  override fun invoke(it: Any?): Boolean {
    val segment = it as MarkdownSegment
    val segmentEnd = segment.end()
    return !indexesOfMentions.any {
      segment.start == it.start + 1
          && segmentEnd == it.end()
    }
  }
}
