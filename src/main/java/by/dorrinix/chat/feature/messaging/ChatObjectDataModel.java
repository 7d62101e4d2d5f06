/*
 * Immutable description of a chat's object, made of id, image, name and price, with value
 * equality, hashing and a readable string. Any field may be null, and two nulls count as equal.
 */
package by.dorrinix.chat.feature.messaging;

import pricing.ChatPrice;

import kotlin.jvm.internal.Intrinsics;

public final class ChatObjectDataModel {
    public final String id;
    public final String image;
    public final String name;
    public final ChatPrice price;

    public ChatObjectDataModel(String id, String image, String name, ChatPrice price) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.price = price;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatObjectDataModel)) {
            return false;
        }
        ChatObjectDataModel other = (ChatObjectDataModel) o;
        String otherId = other.id;
        // The comparison is null-safe, fields are checked in declaration order, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // The hash is ((h(id)*31 + h(image))*31 + h(name))*31 + h(price), with null counted as 0,
        // so all-null fields give 0. The same four fields as equals are used, so equal objects
        // hash equally.
        int i = (id == null ? 0 : id.hashCode()) * 31;
        String image = this.image;
        int i1 = (i + (image == null ? 0 : image.hashCode())) * 31;
        String name = this.name;
        int i2 = (i1 + (name == null ? 0 : name.hashCode())) * 31;
        ChatPrice price = this.price;
        return i2 + (price != null ? price.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChatObjectDataModel(id=" + id + ", image=" + image + ", name=" + name + ", price=" + price + ")";
    }
}
