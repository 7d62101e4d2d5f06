/*
 * Groups two object lists, each empty at construction, with a label that starts out null.
 */
package app.tempstore;

import java.util.ArrayList;

public final class Registry {
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<Object> extras = new ArrayList<>();
    public String label;
}
