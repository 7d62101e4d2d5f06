package app.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin hand-on: the name under which the app's list rows extend RecyclerView's ViewHolder.
 */
public abstract class RecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
