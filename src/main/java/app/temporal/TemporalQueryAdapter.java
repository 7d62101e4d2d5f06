/*
 * Picks one query behaviour from an int kind that is fixed at construction. Kinds 6 to 10 hand the
 * accessor to a type's from(), 11 reports a parsed leap-second flag, 12 asks the accessor to
 * answer this same query, and every other kind reads OFFSET_SECONDS as an offset. A static helper,
 * independent of kind, checks whether a path's last name lacks a .class suffix.
 */
package app.temporal;

import chrono.AbstractChronology;

import datetime.DateField;
import datetime.DateTimeField;
import datetime.FilterStore;
import datetime.NameTextChangeListener;
import datetime.OffsetField;
import datetime.TimeField;

import fields.FieldAccessor;
import fields.SupportedField;
import fields.TemporalQuery;

import filepath.AdvertLeasingHolder;
import filepath.ByteSegment;

import kotlin.text.StringsKt;

import parsing.ParsedFields;

public final class TemporalQueryAdapter implements TemporalQuery {
    public int kind;

    public TemporalQueryAdapter(final int kind) {
        this.kind = kind;
    }

    public static final boolean isNotClassFile(final AdvertLeasingHolder advertLeasingHolder) {
        final AdvertLeasingHolder root = okio.internal.f_2.e;
        ByteSegment fileName = advertLeasingHolder.fileName;
        // The last index of the first separator constant is searched first, and the second
        // constant is tried only when the first is absent.
        int index = ByteSegment.lastIndexOf(fileName, okio.internal.c_2.a);
        if (index == -1) {
            index = ByteSegment.lastIndexOf(fileName, okio.internal.c_2.b);
        }
        if (index != -1) {
            fileName = ByteSegment.substring(fileName, index + 1, 0, 2);
        } else if (advertLeasingHolder.volumeLetter() != null && fileName.size() == 2) {
            fileName = ByteSegment.EMPTY;
        }
        // The match ignores case, so "Foo.CLASS" gives false, the same as "Foo.class".
        return !StringsKt.endsWith(fileName.utf8(), ".class", true);
    }

    @Override // TemporalQuery
    public final Object queryFrom(final FieldAccessor justDateTime) {

        switch (this.kind) {
            case 6:
                return DateField.from(justDateTime);
            case 7:
                return TimeField.from(justDateTime);
            case 8:
                return DateTimeField.from(justDateTime);

            case 9: {
                return OffsetField.from(justDateTime);
            }
            case 10: {
                return NameTextChangeListener.from(justDateTime);
            }
            case 11: {

                boolean isoDate = false;
                // Accessors other than ParsedFields always give false.
                if (justDateTime instanceof ParsedFields) {
                    isoDate = ((ParsedFields) justDateTime).leapSecond;
                }
                return isoDate;
            }
            case 12:
                // The accessor answers this same query, and its result must be an
                // AbstractChronology or null for the cast to hold.
                return (AbstractChronology) justDateTime.query(this);

            default: {


                final SupportedField offsetSeconds = SupportedField.OFFSET_SECONDS;
                Object zoneOffs = null;
                // Gives null when offsets are unsupported; a value of 3600 becomes
                // ofTotalSeconds(3600).
                if (justDateTime.isSupported(offsetSeconds)) {
                    zoneOffs = FilterStore.ofTotalSeconds(justDateTime.get(offsetSeconds));
                }
                return zoneOffs;
            }
        }
    }

    // Only kinds 1 to 5 and 14 are taken over; every other kind becomes 0.
    public TemporalQueryAdapter(final int kind, final int unused) {
        // Kinds 6 to 12 never survive this constructor, so each instance it builds takes the
        // offset default in queryFrom.
        this(kind == 1 || kind == 2 || kind == 3 || kind == 4 || kind == 5 || kind == 14 ? kind : 0);
    }
}
