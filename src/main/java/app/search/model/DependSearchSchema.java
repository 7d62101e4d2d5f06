/*
 * Value holder whose equality, hash and text form depend only on the schema string.
 */
package app.search.model;

import kotlin.jvm.internal.Intrinsics;

public final class DependSearchSchema {
    public final String schema;

    public DependSearchSchema(String schema) {
        this.schema = schema;
    }

    @Override
    public final String toString() {
        return "DependSearchSchema(schema=" + this.schema + ")";
    }

    @Override
    public final int hashCode() {
        // Needs a non-null schema, while equals compares schema through the null-safe
        // Intrinsics.areEqual.
        return this.schema.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference is equal at once; otherwise equal only to another DependSearchSchema with
        // an equal schema.
        if (this != other) {
            if (other instanceof DependSearchSchema) {
                DependSearchSchema otherSchema = (DependSearchSchema) other;
                if (Intrinsics.areEqual(this.schema, otherSchema.schema)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
