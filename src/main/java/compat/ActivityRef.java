package compat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import toolbar.ToolbarController;

/**
 * The base of the app's screens: AppCompatActivity, with the result registration under the name
 * the screens call and the screen's toolbar set up as the action bar.
 */
public class ActivityRef extends AppCompatActivity {

    private ToolbarController toolbarController;

    /**
     * Makes the toolbar the support action bar; getToolbarController then drives it (null before).
     */
    public final void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        toolbarController = new ToolbarController(this, toolbar);
    }

    public final ToolbarController getToolbarController() {
        return toolbarController;
    }

    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
