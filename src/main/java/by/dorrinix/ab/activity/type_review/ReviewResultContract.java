/*
 * Activity result contract for typing a review: it launches TypeReviewActivity with the starting
 * text under the "text" extra and reads the finished review back from the "review" extra.
 */
package by.dorrinix.ab.activity.type_review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ReviewResultContract extends ActivityResultContract<Object, String> {

    public static final Regex multiSpacePattern;

    static {
        multiSpacePattern = new Regex("\\s{2,}");
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        String input = (String) obj;
        Intent intent = new Intent(context, TypeReviewActivity.class);
        intent.putExtra("text", input);
        return intent;
    }

    /**
     * A non-OK code gives null, an OK result without the extra gives an empty string, and any
     * other result is returned with surrounding whitespace trimmed.
     */
    @Override
    public final String parseResult(int resultCode, Intent intent) {

        if (resultCode != Activity.RESULT_OK) {
            return null;
        }

        String result = null;
        if (intent != null) {
            result = intent.getStringExtra("review");
        }
        if (result == null) {
            return "";
        }
        return StringsKt.trim(result).toString();
    }
}
