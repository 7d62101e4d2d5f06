package advert.items;

/**
 * The listener of an image option row (ImageBooleanSchemaModel): told the row's checked state after
 * a tap; the controller that builds the row knows its option.
 */
public interface ImageBooleanSchemaListener {

    void onChecked(boolean checked);
}
