/*
 * Click listener tied to one MultipleChoiceViewHolder and an action code. A click on the view it
 * is attached to calls toggleSelection on that holder, and the clicked view argument itself is not
 * read.
 */
package app.advert.options;

import android.view.View;

/**
 * {@link android.view.View.OnClickListener} to process actions on a view.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final MultipleChoiceViewHolder target;

    public ActionClickListener(final MultipleChoiceViewHolder target,
                               final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                target.toggleSelection();

                break;
            }
            default: {
                target.toggleSelection();

                break;
            }
        }
    }

}
