/*
 * Keeps a typed decimal number in comma-separated form with at most two fractional digits, and
 * rejects values above a limit. Each pass edits the same Editable in order: dots, then commas,
 * then leading zeros, then a parse against maxValue. Its own edits call afterTextChanged again,
 * and the isEditing flag turns those nested calls into no-ops.
 */
package app.input.decimal;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import logging.Logs;

import org.jetbrains.annotations.NotNull;

import common.ResultUtils;

public final class DecimalInputWatcher implements TextWatcher {
    /**
     * Set for the length of a pass so the callbacks fired by its own edits return at once.
     */
    public boolean isEditing;
    /**
     * Zero or a negative value leaves input unlimited; only a positive value is checked.
     */
    public float maxValue;
    /**
     * Text as it stood at the end of the previous pass; it is restored when a new value is too
     * large.
     */
    public String lastText;

    @Override
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@NotNull Editable s) {
        if (this.isEditing) {
            return;
        }

        this.isEditing = true;
        int index;

        // A single dot becomes the comma separator; any other extra dot is removed.
        if (StringsKt.contains(s, '.', false)) {
            // A dot may become the separator only when no comma is there yet.
            boolean replaceDotWithComma = !StringsKt.contains(s, ',', false);
            index = s.length();
            int cursor = 0;

            int firstDotIndex;
            while (true) {
                if (cursor < index) {
                    char ch = s.charAt(cursor);
                    if (ch != '.') {
                        ++cursor;
                        continue;
                    }

                    firstDotIndex = cursor;
                    break;
                }

                firstDotIndex = -1;
                break;
            }

            // Scans backwards, so index ends on the last dot; one exists because the text was
            // checked to contain a dot.
            for (index = s.length() - 1; index >= 0; --index) {
                if (s.charAt(index) == '.') {
                    break;
                }
            }

            // Equal indices mean exactly one dot, so "1.5" becomes "1,5". With a comma already
            // present, or with several dots, the last dot is deleted instead.
            if (firstDotIndex == index && replaceDotWithComma) {
                String commaString = String.valueOf(',');
                s.replace(firstDotIndex, firstDotIndex + 1, commaString);
            } else {
                s.delete(index, index + 1);
            }
        }

        int lastCommaIndex;
        if (StringsKt.contains(s, ',', false)) {
            index = s.length();
            int cursor = 0;

            int firstCommaIndex;
            while (true) {
                if (cursor < index) {
                    char ch = s.charAt(cursor);
                    if (ch == ',') {
                        firstCommaIndex = cursor;
                        break;
                    }

                    ++cursor;
                    continue;
                }

                firstCommaIndex = -1;
                break;
            }

            lastCommaIndex = -1;
            for (index = s.length() - 1; index >= 0; --index) {
                if (s.charAt(index) == ',') {
                    lastCommaIndex = index;
                    break;
                }
            }

            // Only the last extra comma is removed. The first one stays the separator, and its
            // index remains valid because it lies before the deleted one.
            if (firstCommaIndex != lastCommaIndex) {
                s.delete(lastCommaIndex, lastCommaIndex + 1);
            }

            CharSequence beforeCommaText = s.subSequence(0, firstCommaIndex);
            String beforeComma = beforeCommaText.toString();
            CharSequence afterCommaText = s.subSequence(firstCommaIndex + 1, s.length());
            String afterComma = afterCommaText.toString();
            // A leading separator gets a zero in front, so ",5" becomes "0,5".
            if (beforeComma.length() == 0) {
                s.insert(0, "0");
                beforeComma = "0";
            }

            // Keep at most two digits after the comma.
            if (afterComma.length() > 2) {
                String truncatedAfterComma = afterComma.substring(0, 2);
                // The whole text is rebuilt from the pieces taken earlier. For example, ",123"
                // gives "0,12", because beforeComma already holds the inserted zero.
                s.replace(0, s.length(), beforeComma + "," + truncatedAfterComma);
            }
        }

        if (!StringsKt.contains(s, '.', false) && !StringsKt.contains(s, ',', false)) {
            if (s.length() > 1 && s.charAt(0) == '0') {
                s.delete(1, s.length());
            }
        }

        try {
            // The comma is turned back into a dot for parsing; unparsable text counts as 0 and so
            // never exceeds the limit.
            Float parsed = ResultUtils.toFloatOrNull(s.toString().replace(',', '.'), null);
            float value = 0.0F;
            if (parsed != null) {
                value = parsed;
            }

            // Restore the previous text when the value exceeds a positive maximum.
            if (this.maxValue > 0.0F && value > this.maxValue) {
                s.replace(0, s.length(), this.lastText);
            }
        } catch (NumberFormatException e) {
            Logs.logger.error(e);
        }

        lastText = s.toString();
        isEditing = false;
    }
}
