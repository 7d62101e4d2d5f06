package app.activity;

import android.os.Bundle;

import common.ResultUtils;

public abstract class DebugBaseActivity extends BaseActivity {
    /**
     * Runs before BaseActivity.onCreate, so debugMenuInjector is still null at this point.
     */
    public void setupDebugMenu() {
        ResultUtils.install(this);
    }

    /**
     * Ensure the debug menu is set up before activity is created
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupDebugMenu();
        super.onCreate(savedInstanceState);
    }
}
