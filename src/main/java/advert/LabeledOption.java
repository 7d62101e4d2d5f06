package advert;

/**
 * Something offering both a name and a separate label string.
 */
public abstract class LabeledOption {
    public abstract String getName();

    public abstract String getLabel();
}
