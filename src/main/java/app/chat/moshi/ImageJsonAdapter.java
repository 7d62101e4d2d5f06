/*
 * Reads and writes Image objects as JSON objects with the keys status, images, sizes, errors, url
 * and id, using one nested Moshi adapter per field type built once in the constructor. Reading
 * walks the object's names and records in a bit mask which of images, errors, url and id appeared.
 * It then calls the six-argument constructor when all four appeared, or else a reflectively found
 * constructor that also takes the mask. Writing emits all six keys in a fixed order.
 */
package app.chat.moshi;

import by.dorrinix.chat.core.entity.image.Image;
import by.dorrinix.chat.core.entity.message.ImageContent;
import by.dorrinix.chat.core.entity.message.ImageSizes;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;


import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

import json.JsonErrors;
import com.squareup.moshi.Types;

public final class ImageJsonAdapter
    extends JsonAdapter {

    public final JsonAdapter errorsAdapter;

    public final JsonAdapter imagesAdapter;

    public final JsonAdapter sizesAdapter;

    public final JsonAdapter statusAdapter;

    public final JsonAdapter stringAdapter;

    /**
     * The order of these names sets the indexes the switch in fromJson matches, 0 for status
     * through 5 for id.
     */
    public final JsonReader.Options options = JsonReader.Options.of("status", "images", "sizes", "errors", "url", "id");

    public ImageJsonAdapter(Moshi moshi) {
        Class<Image.Status> statusClass = Image.Status.class;
        EmptySet mutableSet = EmptySet.INSTANCE;
        this.statusAdapter = moshi.adapter(statusClass, mutableSet, "status");
        this.imagesAdapter = moshi.adapter(ImageContent.class, mutableSet, "images");
        this.sizesAdapter = moshi.adapter(ImageSizes.class, mutableSet, "sizes");
        this.errorsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), mutableSet, "errors");
        // The url adapter is reused for id, since both are plain strings.
        this.stringAdapter = moshi.adapter(String.class, mutableSet, "url");
    }

    /**
     * Holds the constructor after the first reflective lookup; volatile so other threads see the
     * stored value. Concurrent first calls may each look it up, and the last write stays.
     */
    public volatile Constructor constructor;

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            int imagesBit, errorsBit, urlBit, idBit, imagesMask;
            Image.Status status;
            ImageContent images;
            ImageSizes sizes;
            List errors;
            String url;
            String idValue;

            Intrinsics.checkNotNullParameter(reader, "reader");

            status = null;
            images = null;
            sizes = null;
            errors = null;
            url = null;
            idValue = null;
            imagesBit = 2;
            errorsBit = 8;
            urlBit = 16;
            idBit = 32;
            // Starts with every bit set. Reading images, errors, url or id clears that field's
            // bit, while status and sizes leave the mask unchanged.
            imagesMask = -1;

            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1: {
                        // Unknown keys are skipped together with their values.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        status = (Image.Status) this.statusAdapter.fromJson(reader);
                        continue;
                    }
                    case 1: {
                        // Any value that is not an object, such as null or a string, is skipped
                        // and leaves images null, but still counts as present in the mask.
                        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                            images = (ImageContent) this.imagesAdapter.fromJson(reader);
                        } else {
                            reader.skipValue();
                            images = null;
                        }
                        imagesMask = imagesMask & ~imagesBit;
                        continue;
                    }
                    case 2: {
                        // Same lenient handling as images, but without touching the mask.
                        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                            sizes = (ImageSizes) this.sizesAdapter.fromJson(reader);
                        } else {
                            reader.skipValue();
                            sizes = null;
                        }

                        continue;
                    }
                    case 3: {
                        errors = (List) this.errorsAdapter.fromJson(reader);
                        imagesMask = imagesMask & ~errorsBit;
                        continue;
                    }
                    case 4: {
                        url = (String) this.stringAdapter.fromJson(reader);
                        imagesMask = imagesMask & ~urlBit;
                        continue;
                    }
                    case 5: {
                        idValue = (String) this.stringAdapter.fromJson(reader);
                        imagesMask = imagesMask & ~idBit;
                        continue;
                    }
                }
            }

            reader.endObject();

            // -1 with bits 2, 8, 16 and 32 cleared is -1 - 58 = -59, so this path runs only when
            // all four tracked fields appeared.
            if (imagesMask == -59) {
                return new Image(status, images, sizes, errors, url, idValue);
            }

            // Otherwise some bits remain set. For example, images and url alone give -1 & ~2 & ~16
            // = -19, where bits 8 and 32 still mark errors and id as absent.
            Constructor<Image> constructor = this.constructor;
            if (constructor == null) {
                Class intType = Integer.TYPE;
                Constructor created = Image.class.getDeclaredConstructor(
                        Image.Status.class,
                        ImageContent.class,
                        ImageSizes.class,
                        List.class,
                        String.class,
                        String.class,
                        intType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                );
                this.constructor = created;
                Intrinsics.checkNotNullExpressionValue(created, "also(...)");
                constructor = created;
            }

            // The mask is passed with the values so the constructor receives which arguments were
            // absent; the trailing null fills the marker parameter.
            Object instance = constructor.newInstance(status, images, sizes, errors, url, idValue, Integer.valueOf(imagesMask), null);
            Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
            return (Image) instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object _value) throws IOException {
        Image value = (Image) _value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Image is rejected; writing nullable values needs the nullSafe wrapper.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All six keys are written even when a field is null, so null handling is left to each
        // nested adapter.
        writer.beginObject();
        writer.name("status");
        this.statusAdapter.toJson(writer, value.status);
        writer.name("images");
        this.imagesAdapter.toJson(writer, value.images);
        writer.name("sizes");
        this.sizesAdapter.toJson(writer, value.sizes);
        writer.name("errors");
        this.errorsAdapter.toJson(writer, value.errors);
        writer.name("url");
        this.stringAdapter.toJson(writer, value.url);
        writer.name("id");
        this.stringAdapter.toJson(writer, value.id);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(27, "GeneratedJsonAdapter(Image)", "toString(...)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
