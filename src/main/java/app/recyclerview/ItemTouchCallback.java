package app.recyclerview;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * An ItemTouchHelper callback that remembers one position of the gesture in progress
 * (cachedValue, -1 when there is none); subclasses give the movements and what a move does.
 */
public abstract class ItemTouchCallback extends ItemTouchHelper.Callback {
    public int cachedValue;
}
