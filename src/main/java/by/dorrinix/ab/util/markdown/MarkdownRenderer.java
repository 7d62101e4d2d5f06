/*
 * Turns comment source text into styled Android text, and reads or adds style spans in an editor.
 * setMarkdownText drives rendering. It finds mention placeholders and rewrites bare URLs as
 * markdown links. It then swaps each placeholder for the bold author name and collects link and
 * style matches from the static patterns. Matches that fall inside mention windows are dropped,
 * and applyMarkdown emits spans for the rest. buildMentionSegments runs again on the rewritten
 * text because link conversion shifts offsets. The other helpers read StyleSpan ranges and 2x
 * RelativeSizeSpan ranges back from editable text, and treat the 2x size as the mark of a heading.
 */
package by.dorrinix.ab.util.markdown;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.comments.CommentAuthor;
import by.dorrinix.ab.widget.edittext.SelectableEditText;

import collections.CollectionUtils;
import app.util.DeviceIdHelper;
import util.ListUtils;
import logging.Logs;
import common.ReviewsWithStats;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import by.dorrinix.chat.feature.messaging.SortComparator;

public final class MarkdownRenderer {
    /**
     * Matches markdown links of the form [label](target) with lazy groups, so "[a](b) [c](d)"
     * gives two matches, not one spanning both.
     */
    public static final Regex LINK_PATTERN;
    /**
     * Pairs of style and regex that setMarkdownText searches in this order; the collected segments
     * are reordered by SortComparator before rendering.
     */
    public static final List STYLE_PATTERNS;
    /**
     * Loose URL matcher: optional scheme, dotted host parts, then a dot or colon plus word
     * characters, then optional path or query pieces. It also matches plain "file.txt" or
     * "host:80", so the filters in setMarkdownText narrow the results.
     */
    public static final Regex URL_PATTERN;
    public static final Regex DIGITS_PATTERN;
    /**
     * Digits, dots, and Latin and basic Cyrillic letters; the Cyrillic range runs from А to я,
     * which leaves out Ё and ё.
     */
    public static final Regex ALPHANUMERIC_PATTERN;
    /**
     * Six Cyrillic top-level domain suffixes, each with its leading dot.
     */
    public static final List domainSuffixes;

    static {
        // The lookarounds reject an asterisk that touches another asterisk or follows a backslash,
        // so bold markers and escaped \* are not read as italic. The content needs at least three
        // characters, so "*ab*" does not match.
        Regex italicPattern = new Regex("(?<!\\*|\\\\)\\*([^\\*].+?[^\\*|\\\\])\\*(?!\\*)");
        // An underscore right after '#' or a space does not open italic, so "# _x_" is left to
        // headingItalicPattern; " _x_" after a space is skipped as well.
        Regex underscoreItalic = new Regex("(?<![\\# ]|[\\#])\\_(.*?)\\_");
        // Exactly two asterisks on each side: in "***x***" the char after "**" is '*' at position
        // 0 and position 1 is preceded by '*', so only boldItalicPattern matches.
        Regex boldPattern = new Regex("(?<!\\*|\\\\)\\*{2}([^\\*].+?[^\\*|\\\\])\\*{2}(?!\\*)");
        Regex boldItalicPattern = new Regex("(?<!\\*|\\\\)\\*{3}([^\\*].+?[^\\*|\\\\])\\*{3}(?!\\*)");
        // One to six '#' then a space. The captured text must not start or end with '_' and needs
        // two or more characters. The match takes in the line's newline.
        Regex headingPattern = new Regex("\\#{1,6} ([^\\_].*?[^\\_])(?:\\n|$)");
        Regex headingItalicPattern = new Regex("\\#{1,6} \\_(.*?)\\_(?:\\n|$)");
        // Matches '>' anywhere, not only at a line start, up to and including the newline.
        Regex quotePattern = new Regex("\\>(.*?)(?:\\n|$)");
        URL_PATTERN = new Regex("(([\\w+]+\\:\\/\\/)?([\\w\\d-]+\\.)*[\\w-]+[\\.\\:]\\w+([\\/\\?\\=\\&\\#\\.]?[\\w-]+)*\\/?)");
        LINK_PATTERN = new Regex("\\[(.*?)\\]\\((.*?)\\)");
        DIGITS_PATTERN = new Regex("[0-9]+");
        ALPHANUMERIC_PATTERN = new Regex("[0-9A-Za-z\u0410-\u042f\u0430-\u044f\\.]+");
        // ITALIC appears twice, once for asterisks and once for underscores.
        STYLE_PATTERNS = ListUtils.listOf(new ReviewsWithStats[]{
                new ReviewsWithStats(MarkdownStyle.BOLD, boldPattern),
                new ReviewsWithStats(MarkdownStyle.ITALIC, italicPattern),
                new ReviewsWithStats(MarkdownStyle.ITALIC, underscoreItalic),
                new ReviewsWithStats(MarkdownStyle.BOLD_ITALIC, boldItalicPattern),
                new ReviewsWithStats(MarkdownStyle.HEADING, headingPattern),
                new ReviewsWithStats(MarkdownStyle.HEADING_ITALIC, headingItalicPattern),
                new ReviewsWithStats(MarkdownStyle.QUOTE, quotePattern)
        });
        domainSuffixes = ListUtils.listOf(new String[]{
                ".бел", ".рус", ".рф", ".орг", ".сайт", ".онлайн"
        });
    }

    /**
     * Appends text at double size in bold. getStylesInRange and hasHeadingSpan test for exactly
     * this 2.0 factor to spot a heading, so changing it here breaks that detection.
     */
    public static void appendHeading(SpannableStringBuilder builder, String text) {
        final StyleSpan style = new StyleSpan(Typeface.BOLD);
        int start = builder.length();
        // Same value as start: both are the builder length before the append.
        int start2 = builder.length();
        int end = text.length() + start2;
        builder.append(text);
        builder.setSpan(new RelativeSizeSpan(2.0f), start2, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Inclusive at the start, so text typed right before the heading also turns bold; the size
        // span is exclusive on both sides and does not grow.
        builder.setSpan(style, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Copies source text between segments and puts each segment's styled text in place of its
     * placeholder range. Segments must come in ascending, non-overlapping order, each starting at
     * or after the previous one's end, or substring throws. Example: source "ab**c**d" with a
     * segment at 2, placeholder "**c**" and text "c" gives "ab", bold "c", then "d". With
     * applyStyles false, the text is appended without spans.
     */
    public static SpannedString applyMarkdown(String source, List segments, boolean applyStyles, Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int inserted = 0;
        for (Iterator iterator = segments.iterator(); iterator.hasNext(); ) {
            MarkdownSegment next = (MarkdownSegment) iterator.next();
            // Gap between the previous segment's end and this segment's start.
            String safe = source.substring(inserted, next.start);
            Intrinsics.checkNotNullExpressionValue(safe, "substring(...)");
            spannableStringBuilder.append(safe);
            String text = next.text;
            if (applyStyles) {
                // Chosen by the enum ordinal, so reordering the MarkdownStyle constants changes
                // how each style is drawn.
                switch (next.style.ordinal()) {
                    case 0:
                        StyleSpan span = new StyleSpan(Typeface.BOLD);
                        int start = spannableStringBuilder.length();
                        spannableStringBuilder.append(text);
                        spannableStringBuilder.setSpan(span, start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    case 1:
                        StyleSpan span2 = new StyleSpan(Typeface.ITALIC);
                        int start2 = spannableStringBuilder.length();
                        spannableStringBuilder.append(text);
                        spannableStringBuilder.setSpan(span2, start2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    case 2:
                        // Both spans cover the same range, so the text is bold and italic at once.
                        StyleSpan span3 = new StyleSpan(Typeface.BOLD);
                        int start3 = spannableStringBuilder.length();
                        StyleSpan span4 = new StyleSpan(Typeface.ITALIC);
                        int start4 = spannableStringBuilder.length();
                        spannableStringBuilder.append(text);
                        spannableStringBuilder.setSpan(span4, start4, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(span3, start3, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        break;
                    case 3:
                        appendHeading(spannableStringBuilder, text);
                        // A newline follows each heading so the next text starts on its own line.
                        spannableStringBuilder.append("\n");
                        break;
                    case 4:
                        StyleSpan italic = new StyleSpan(Typeface.ITALIC);
                        int start5 = spannableStringBuilder.length();
                        appendHeading(spannableStringBuilder, text);
                        spannableStringBuilder.setSpan(italic, start5, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append("\n");
                        break;
                    case 5:
                        spannableStringBuilder.append(text);
                        break;
                    case 6:
                        // Segment text is parsed as HTML and appended with the spans it produces.
                        spannableStringBuilder.append(Html.fromHtml(text));
                        break;
                    case 7:
                        // Surrounding whitespace and newlines are trimmed so the quote stripe
                        // covers only the visible text.
                        final SpannableString quoteText = new SpannableString(StringsKt.trim(text).toString());
                        int lineColor = androidx.core.content.ContextCompat.getColor(context, R.color.grey_300);
                        int textColor = androidx.core.content.ContextCompat.getColor(context, R.color.black_secondary);
                        // The QuoteSpan parcel constructor reads the colour, stripe width and gap
                        // back in the order they are written.
                        Parcel parcel = Parcel.obtain();
                        Intrinsics.checkNotNullExpressionValue(parcel, "obtain(...)");
                        parcel.writeInt(lineColor);
                        parcel.writeInt(DeviceIdHelper.dpToPixels(2.0f));
                        parcel.writeInt(DeviceIdHelper.dpToPixels(10.0f));
                        // Rewinds so the QuoteSpan constructor reads from the first written value.
                        parcel.setDataPosition(0);
                        quoteText.setSpan(new QuoteSpan(parcel), 0, quoteText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        quoteText.setSpan(new AbsoluteSizeSpan(DeviceIdHelper.dpToPixels(14.0f)), 0, quoteText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        quoteText.setSpan(new ForegroundColorSpan(textColor), 0, quoteText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Recycled only after QuoteSpan has read its values.
                        parcel.recycle();
                        spannableStringBuilder.append(quoteText);
                        spannableStringBuilder.append("\n");
                        break;
                    default:
                        break;
                }
            } else {
                spannableStringBuilder.append(text);
            }
            int length = safe.length();
            // Moves inserted past the placeholder: the gap length equals next.start minus
            // inserted. Example: inserted 0, start 2, placeholder length 5 gives 7, the
            // placeholder's end.
            inserted += next.placeholder.length() + length;
        }
        // Text after the last segment; with no segments this is the whole source.
        String tail = source.substring(inserted, source.length());
        Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
        spannableStringBuilder.append(tail);
        // Immutable copy of the built text.
        return new SpannedString(spannableStringBuilder);
    }

    /**
     * Finds every occurrence of each mention's placeholder and returns one BOLD segment per
     * occurrence, with text "**" + name + "**". Results are grouped by mention, not by position. A
     * null placeholder or name is treated as an empty string.
     */
    public static ArrayList buildMentionSegments(String sourceText, List mentions) {
        ArrayList segments = new ArrayList();
        for (Iterator iterator = mentions.iterator(); iterator.hasNext(); ) {
            CommentAuthor next = (CommentAuthor) iterator.next();
            String placeholder = next.getPlaceholder();
            if (placeholder == null) {
                placeholder = "";
            }
            String name = next.getName();
            if (name == null) {
                name = "";
            }
            Intrinsics.checkNotNullParameter(sourceText, "sourceText");
            // Occurrence count is split parts minus one: "x @1 y @1" split on "@1" gives three
            // parts, so two occurrences.
            int size = StringsKt.split(sourceText, new String[]{placeholder}, false, 0).size() - 1;
            ArrayList positions = new ArrayList();
            String substring = sourceText;
            int offset = 0;
            // Each search resumes after the previous match, so for "x @1 y @1" the positions are
            // 2, then 4 + 3 = 7.
            for (int i = 0; i < size; i++) {
                int localIndex = StringsKt.indexOf(substring, placeholder, 0, false);
                int globalIndex = offset + localIndex;
                positions.add(Integer.valueOf(globalIndex));
                offset = placeholder.length() + globalIndex;
                substring = sourceText.substring(offset, sourceText.length());
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            }
            for (Iterator iterator2 = positions.iterator(); iterator2.hasNext(); ) {
                int intValue = ((Number) iterator2.next()).intValue();
                String substring2 = sourceText.substring(intValue, sourceText.length());
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                int localIndex2 = StringsKt.indexOf(substring2, placeholder, 0, false);
                // Searching from a recorded position finds the placeholder right there, so end
                // equals intValue, the occurrence's start.
                int end = localIndex2 + intValue;
                segments.add(
                        new MarkdownSegment(placeholder, "**" + name + "**", end, MarkdownStyle.BOLD)
                );
            }
        }
        return segments;
    }

    /**
     * Adds markdown markers for a Typeface style: 1 (bold) gives "**", 2 (italic) gives "*", and
     * combined gives "***" for either. Any other style returns the text unchanged.
     */
    public static String wrapWithStyle(int style, String text, boolean combined) {
        if (style == 1) {
            if (combined) {
                return "***" + text + "***";
            }
            return "**" + text + "**";
        } else if (style == 2) {
            if (combined) {
                return "***" + text + "***";
            }
            return "*" + text + "*";
        } else {
            return text;
        }
    }

    /**
     * Returns the styles whose span fully covers [start, end] in the editor: StyleSpans plus 2x
     * RelativeSizeSpans as HEADING. The list may hold the same style more than once.
     */
    public static ArrayList getStylesInRange(SelectableEditText selectableEditText, int start, int end) {
        ArrayList styles = new ArrayList();
        ArrayList ranges = new ArrayList();
        Object[] stylesInRange = selectableEditText.getText().getSpans(start, end, StyleSpan.class);
        Intrinsics.checkNotNullExpressionValue(stylesInRange, "getSpans(...)");
        ArrayList styleRanges = new ArrayList(stylesInRange.length);
        int length = stylesInRange.length;
        for (int index = 0; index < length; index++) {
            StyleSpan span = (StyleSpan) stylesInRange[index];
            int spanStart = selectableEditText.getText().getSpanStart(span);
            int spanEnd = selectableEditText.getText().getSpanEnd(span);
            int style = span.getStyle();
            MarkdownStyle mdStyle;
            // Typeface 1 maps to BOLD and 2 to ITALIC; anything else, including 3 (bold italic),
            // maps to DEFAULT.
            if (style == 1) {
                mdStyle = MarkdownStyle.BOLD;
            } else if (style != 2) {
                mdStyle = MarkdownStyle.DEFAULT;
            } else {
                mdStyle = MarkdownStyle.ITALIC;
            }
            styleRanges.add(new StyleRange(spanStart, spanEnd, mdStyle));
        }
        ranges.addAll(styleRanges);
        Object[] sizeSpans = selectableEditText.getText().getSpans(start, end, RelativeSizeSpan.class);
        Intrinsics.checkNotNullExpressionValue(sizeSpans, "getSpans(...)");
        for (Object obj : sizeSpans) {
            RelativeSizeSpan span = (RelativeSizeSpan) obj;
            int spanStart = selectableEditText.getText().getSpanStart(span);
            int spanEnd = selectableEditText.getText().getSpanEnd(span);
            // Only the exact 2.0 factor used by appendHeading counts as a heading.
            if (span.getSizeChange() == 2.0f) {
                ranges.add(
                        new StyleRange(spanStart, spanEnd, MarkdownStyle.HEADING)
                );
            }
        }
        for (Iterator iterator = ranges.iterator(); iterator.hasNext(); ) {
            StyleRange next = (StyleRange) iterator.next();
            // Keeps a range only if it contains the whole query: a bold span over 5..20 counts for
            // 8..12 but not for 3..12.
            if (start < next.start || end > next.end) {
                next = null;
            }

            if (next != null) {
                styles.add(next.style);
            }
        }
        return styles;
    }

    /**
     * True only when some 2x RelativeSizeSpan in list spans exactly [start, end] in editable. A
     * span that merely contains the range gives false, unlike getStylesInRange.
     */
    public static boolean hasHeadingSpan(List list, Editable editable, int start, int end) {
        ArrayList sizeSpans = new ArrayList();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            Object next = iterator.next();
            if (next instanceof RelativeSizeSpan) {
                sizeSpans.add(next);
            }
        }
        ArrayList headingSpans = new ArrayList();
        for (Iterator iterator3 = sizeSpans.iterator(); iterator3.hasNext(); ) {
            Object next2 = iterator3.next();
            if (((RelativeSizeSpan) next2).getSizeChange() == 2.0f) {
                headingSpans.add(next2);
            }
        }
        ArrayList ranges = new ArrayList(CollectionUtils.sizeOrDefault(headingSpans));
        for (Iterator iterator4 = headingSpans.iterator(); iterator4.hasNext(); ) {
            RelativeSizeSpan span = (RelativeSizeSpan) iterator4.next();
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            ranges.add(
                    new ReviewsWithStats(Integer.valueOf(spanStart), Integer.valueOf(spanEnd))
            );
        }
        if (ranges.isEmpty()) {
            return false;
        } else {
            Iterator iterator5 = ranges.iterator();
            while (iterator5.hasNext()) {
                ReviewsWithStats reviewsWithStats = (ReviewsWithStats) iterator5.next();
                // Both ends must match exactly.
                if (((Number) reviewsWithStats.getFirst()).intValue() == start && ((Number) reviewsWithStats.getSecond()).intValue() == end) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when a StyleSpan in list with the given Typeface style, such as 1 for bold, spans
     * exactly [start, end] in editable.
     */
    public static boolean hasStyleSpan(List list, int style, Editable editable, int start, int end) {
        ArrayList styleSpans = new ArrayList();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            Object next = iterator.next();
            if (next instanceof StyleSpan) {
                styleSpans.add(next);
            }
        }
        ArrayList matchingSpans = new ArrayList();
        for (Iterator iterator3 = styleSpans.iterator(); iterator3.hasNext(); ) {
            Object next2 = iterator3.next();
            if (((StyleSpan) next2).getStyle() == style) {
                matchingSpans.add(next2);
            }
        }
        ArrayList ranges = new ArrayList(CollectionUtils.sizeOrDefault(matchingSpans));
        for (Iterator iterator4 = matchingSpans.iterator(); iterator4.hasNext(); ) {
            StyleSpan span = (StyleSpan) iterator4.next();
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            ranges.add(
                    new ReviewsWithStats(Integer.valueOf(spanStart), Integer.valueOf(spanEnd))
            );
        }
        if (ranges.isEmpty()) {
            return false;
        } else {
            Iterator iterator5 = ranges.iterator();
            while (iterator5.hasNext()) {
                ReviewsWithStats reviewsWithStats = (ReviewsWithStats) iterator5.next();
                if (((Number) reviewsWithStats.getFirst()).intValue() == start && ((Number) reviewsWithStats.getSecond()).intValue() == end) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Renders sourceText into textView. Flag bit 4 ignores mentions, bit 8 makes links clickable,
     * and bit 16 applies styles; without bit 16 the segment texts are inserted without spans.
     */
    public static void setMarkdownText(TextView textView, String sourceText, List mentions, int flags) {
        List list;
        if ((flags & 4) != 0) {
            list = EmptyList.INSTANCE;
        } else {
            list = mentions;
        }
        boolean clickableLinks = (flags & 8) != 0;
        boolean markdownMode = (flags & 16) != 0;
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(sourceText, "sourceText");
        Intrinsics.checkNotNullParameter(list, "mentions");
        // Segments come grouped by mention; the loops below need them in text order.
        Comparator byStart = new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return Integer.compare(((MarkdownSegment) a).start, ((MarkdownSegment) b).start);
            }
        };
        // Sorted positions in the original text, used only to build the mention windows in the
        // style filter below.
        ArrayList placeholders = buildMentionSegments(sourceText, list);
        Collections.sort(placeholders, byStart);

        // Unsorted list of the same mention segments, handed to MentionFilter when screening URL
        // candidates.
        ArrayList preserved = buildMentionSegments(sourceText, list);

        Regex linkPattern = LINK_PATTERN;
        // Existing [label](target) links, passed to ExclusionFilter.
        List markdownLinks = SequencesKt.toList(SequencesKt.map(linkPattern.findAll(sourceText, 0), MarkdownTransforms.LINK_MAPPER));

        List rawLinks = SequencesKt.toList(SequencesKt.map(URL_PATTERN.findAll(sourceText, 0), MarkdownTransforms.URL_MAPPER));

        // URL candidates pass four predicates in order. Regex.findAll yields matches left to right
        // and filtering keeps that order, so convertedUrls is ascending and non-overlapping.
        Sequence filteredLinks = SequencesKt.filter(CollectionsKt.asSequence(rawLinks), new MentionFilter(preserved));
        Sequence nonExcludedLinks = SequencesKt.filter(filteredLinks, new ExclusionFilter(markdownLinks));
        Sequence suffixedContinuation = SequencesKt.filter(nonExcludedLinks, (kotlin.jvm.functions.Function1) MarkdownTransforms.SUFFIX_FILTER);
        Sequence urlStartMapped = SequencesKt.filter(suffixedContinuation, (kotlin.jvm.functions.Function1) MarkdownTransforms.URL_START_FILTER);

        // Голые ссылки оборачиваются в markdown-ссылки
        List convertedUrls = SequencesKt.toList(urlStartMapped);
        String workingText = sourceText;
        // Reset because the loop rebuilds the text from pieces; with no URLs the source is kept as
        // is.
        if (!convertedUrls.isEmpty()) {
            workingText = "";
        }

        int offset = 0;
        int idx = 0;
        for (Iterator iterator = convertedUrls.iterator(); iterator.hasNext(); ) {
            int index = idx + 1;
            if (idx < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            MarkdownSegment seg = (MarkdownSegment) iterator.next();
            String mdLink = seg.text;
            // Source text from the previous URL's end up to this one.
            String segment = sourceText.substring(offset, seg.start);
            Intrinsics.checkNotNullExpressionValue(segment, "substring(...)");
            String newPart = workingText + segment;
            String mdEnd = !StringsKt.startsWith(mdLink, "http://", false) && !StringsKt.startsWith(mdLink, "https://", false)
                    ? ("[" + mdLink + "](" + "https://" + mdLink + ")")
                    : ("[" + mdLink + "](" + mdLink + ")");
            workingText = newPart + mdEnd;
            offset = seg.end();
            // After the last URL, the rest of the source is appended.
            if (idx == convertedUrls.size() - 1) {
                String tail = sourceText.substring(seg.end(), sourceText.length());
                Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
                workingText = workingText + tail;
            }
            idx = index;
        }
        // Плейсхолдеры упоминаний заменяются именами авторов
        ArrayList adjustedPlaceholders = buildMentionSegments(workingText, list);
        // Sorted so the rebuild below can walk the placeholders left to right.
        Collections.sort(adjustedPlaceholders, byStart);
        String adjustedText = workingText;
        // Reset because the loop rebuilds the text; with no placeholders the text is kept.
        if (!adjustedPlaceholders.isEmpty()) {
            adjustedText = "";
        }

        int adjOffset = 0;
        int index2 = 0;
        for (Iterator iterator = adjustedPlaceholders.iterator(); iterator.hasNext(); ) {
            int itemIndex = index2 + 1;
            if (index2 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            MarkdownSegment seg = (MarkdownSegment) iterator.next();
            // The first placeholder takes the text before it plus its "**name**".
            if (index2 == 0) {
                String part = workingText.substring(0, seg.start);
                Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                adjOffset = 0;
                adjustedText = part + seg.text;
            } else {
                // adjOffset ends up equal to index2, so the check below asks whether this is the
                // last placeholder.
                if (1 <= index2) {
                    adjOffset = index2;
                    if (index2 < adjustedPlaceholders.size()) {
                        int priorEnd = ((MarkdownSegment) adjustedPlaceholders.get(index2 - 1)).end();
                        // Text between the previous placeholder's end and this one.
                        String chunk = workingText.substring(priorEnd, seg.start);
                        Intrinsics.checkNotNullExpressionValue(chunk, "substring(...)");
                        adjustedText = String.valueOf(adjustedText + chunk) + seg.text;
                    }
                } else {
                    adjOffset = index2;
                }
            }
            // After the last placeholder the rest is appended; a single placeholder takes both
            // this branch and the first one.
            if (adjOffset == adjustedPlaceholders.size() - 1) {
                int itemEnd = seg.end();
                String rest = workingText.substring(itemEnd, workingText.length());
                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                adjustedText = adjustedText + rest;
            }
            index2 = itemIndex;
        }
        // Collapses doubled markers from a mention that was already inside bold: "**@1**" becomes
        // "****Ann****", then "**Ann**".
        String normalizedText = StringsKt.replace(adjustedText, "****", "**", false);

        ArrayList combined = new ArrayList();
        // Links and then every style pattern are matched on the final text, so their positions fit
        // what applyMarkdown receives.
        Collection linkSegments = SequencesKt.toList(SequencesKt.map(linkPattern.findAll(normalizedText, 0), MarkdownTransforms.LINK_MAPPER));
        combined.addAll(linkSegments);
        for (ReviewsWithStats pair : (List<ReviewsWithStats>) STYLE_PATTERNS) {
            Regex stylePattern = (Regex) pair.getSecond();
            MarkdownStyle markdownStyle = (MarkdownStyle) pair.getFirst();
            List styleSegments = SequencesKt.toList(SequencesKt.map(stylePattern.findAll(normalizedText, 0), new StyleMapper(markdownStyle)));
            combined.addAll(styleSegments);
        }

        // Отбрасываются стили, попадающие внутрь упоминаний
        ArrayList filteredStyles = new ArrayList();
        for (Iterator iterator = combined.iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            MarkdownSegment item = (MarkdownSegment) obj;
            int s1 = item.start;
            int e1 = item.end();
            boolean overlap = false;
            int idx2 = 0;
            for (Iterator iterator2 = placeholders.iterator(); iterator2.hasNext(); ) {
                Object placeholderObj = iterator2.next();
                int currentIdx = idx2 + 1;
                int phStart, phEnd;
                if (idx2 >= 0) {
                    MarkdownSegment ph = (MarkdownSegment) placeholderObj;
                    // The window for the i-th sorted placeholder runs from its start plus 3*i to
                    // its end plus 3*(i+1). Example: i = 1, start 10, length 2 gives the open
                    // range 13 to 18, so a segment at 14..17 is dropped.
                    phStart = ph.start + idx2 * 3;
                    phEnd = ph.end() + currentIdx * 3;
                    // Strict inequalities: a segment that starts or ends on a window edge is kept.
                    if (s1 > phStart && e1 < phEnd) {
                        overlap = true;
                    }
                    idx2 = currentIdx;
                    continue;
                } else {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
            }

            if (!overlap) {
                filteredStyles.add(obj);
            }
        }

        // applyMarkdown needs this order to be ascending with no overlaps.
        final List sortedSegments = CollectionsKt.sortedWith(filteredStyles, new SortComparator(12));

        SpannedString spanned;
        try {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Any exception from applyMarkdown, such as a substring out of range from overlapping
            // segments, falls through to the plain-text path below.
            spanned = applyMarkdown(normalizedText, sortedSegments, markdownMode, context);
        } catch (Exception e2) {
            // The error is logged and the text is shown unstyled instead of failing.
            Logs.INSTANCE.log(e2);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(normalizedText);
            spanned = new SpannedString(builder);
        }
        textView.setText(spanned);
        if (clickableLinks) {
            // Needed for the link spans to react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Applies a Typeface style from start to end. If a span of the same style already touches
     * start, the new span begins where that span begins. Example: italic over 3..10 and a call for
     * 6..12 gives a new italic span over 3..12.
     */
    public static void applyStyle(SelectableEditText editText, int start, int end, int style) {
        // Queries the zero-length range at start, so only spans around the caret position count.
        Object[] spans = editText.getText().getSpans(start, start, StyleSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
        int targetStart = start;
        for (Object spanObj : spans) {
            if (((StyleSpan) spanObj).getStyle() == style) {
                // When several spans match, the last one returned decides targetStart.
                targetStart = editText.getText().getSpanStart(spanObj);
            }
        }
        StyleSpan styleSpan = new StyleSpan(style);
        // The old span stays; the exclusive flags keep text typed at either edge unstyled.
        editText.getText().setSpan(styleSpan, targetStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
