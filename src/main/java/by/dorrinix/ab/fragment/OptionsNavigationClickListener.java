package by.dorrinix.ab.fragment;

import android.view.View;

import by.dorrinix.ab.contract.ActivityHolder;

public final class OptionsNavigationClickListener implements View.OnClickListener
{

    public final int action;
    public final AdvertsOptionsNavigationFragment fragment;

    public OptionsNavigationClickListener(AdvertsOptionsNavigationFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Action 0 (the clear button) resets the stored filters, and every other action value falls
        // to the close path.
        switch (this.action)
        {
            case 0:
                this.fragment.presenter.getStorage().reset();
                return;
            default:
                // The activity is closed only when requireActivity() returns an ActivityHolder; otherwise the
                // click does nothing.
                if (this.fragment.requireActivity() instanceof ActivityHolder)
                {
                    this.fragment.requireActivity().finish();
                    return;
                }
                return;
        }
    }
}
