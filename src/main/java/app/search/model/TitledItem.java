package app.search.model;

import com.google.common.base.e_2;

public abstract class TitledItem {
    public final String title;
    public final String type;

    /**
     * Both fields are fixed once set; subclasses pass them straight through.
     */
    public TitledItem(String title, String type) {
        e_2.l(title, "title");
        e_2.l(type, "type");
        this.title = title;
        this.type = type;
    }
}
