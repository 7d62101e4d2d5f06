package toolbar;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Drives a screen's toolbar once the base activity has made it the support action bar: its
 * visibility, its title and subtitle, the home button, and the title that a collapsing app bar
 * shows only while collapsed.
 */
public final class ToolbarController {

    public final AppCompatActivity activity;

    public final Toolbar toolbar;

    public ToolbarController(AppCompatActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public final void showToolbar(boolean show) {
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void showToolbarTitle(boolean show) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(show);
        }
    }

    public final void updateToolbarTitle(CharSequence title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public final void updateToolbarSubtitle(CharSequence subtitle) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    /**
     * The title shows only while the app bar is collapsed; expanded, the screen's header shows it.
     */
    public final void setCollapsed(boolean collapsed) {
        showToolbarTitle(collapsed);
    }

    /**
     * The home button arrives in the activity's onOptionsItemSelected as android.R.id.home.
     */
    public final void setHomeButtonEnabled(boolean enabled) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            actionBar.setHomeButtonEnabled(enabled);
        }
    }
}
