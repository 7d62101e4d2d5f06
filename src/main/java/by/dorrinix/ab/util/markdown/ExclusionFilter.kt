/*
 * Predicate that rejects a segment that starts one character after any link's start or ends one
 * character before any link's end.
 */
package by.dorrinix.ab.util.markdown

class ExclusionFilter(private val mdLinks: List<MarkdownSegment>) : (Any?) -> Boolean {
  override fun invoke(it: Any?): Boolean {
    val segment = it as MarkdownSegment
    return with(mdLinks) {
      val starts = map { it.start + 1 }
      val ends = map { it.end() - 1 }

      !starts.contains(segment.start)
          && !ends.contains(segment.end())
    }
  }
}
