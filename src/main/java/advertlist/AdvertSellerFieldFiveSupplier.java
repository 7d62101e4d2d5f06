package advertlist;

/**
 * Told when an item of a picker list is chosen: its id and the text it shows.
 */
public interface AdvertSellerFieldFiveSupplier {
    void onOptionChanged(String id, String text);
}
