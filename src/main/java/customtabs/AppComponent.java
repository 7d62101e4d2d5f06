package customtabs;

import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;
import by.dorrinix.authentication.feature.sms_validation.SmsValidationActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;

/**
 * Holds five untyped slots. Each constructor and builder reads them as different types, so a
 * slot's meaning depends on how the instance was set up.
 */
public final class AppComponent {
  public Object primary;
  public Object secondary;
  public Object tertiary;
  public Object quaternary;
  public Object extra;

  public AppComponent() {
  }

  public static void attach(AppComponent config, Function0 block) {
    // config must be non-null. Sets primary to the block and clears secondary.
    config.getClass();
    config.primary = block;
    config.secondary = null;
  }

  /**
   * Only the first three slots are cleared; quaternary and extra keep their values.
   */
  public final void clear2() {
    this.tertiary = null;
    this.primary = null;
    this.secondary = null;
  }

  public final void launchSmsValidation(Context context, String phone) {
    com.google.common.base.e_2.l(context, "context");
    Intent intent = new Intent(context, SmsValidationActivity.class);
    intent.putExtra("phone", phone);
    androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) this.extra;
    // When extra holds no launcher, the intent is built but never sent.
    if (launcher != null) {
      launcher.launch(intent);
    }
  }

  public AppComponent(androidx.activity.result.ActivityResultCaller activityResultCaller) {
    com.google.common.base.e_2.l(activityResultCaller, "activityCaller");
    this.tertiary = activityResultCaller;
    FilterClickListener filterClickListener = new FilterClickListener(this, 11);
    this.quaternary = filterClickListener;
    // The value returned by x0 is stored in extra, where launchSmsValidation reads it as its
    // launcher.
    this.extra = activityResultCaller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), filterClickListener);
  }
}
