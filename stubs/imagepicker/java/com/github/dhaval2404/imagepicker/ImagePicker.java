// Stand-in for com.github.dhaval2404:imagepicker's ImagePicker (not served by the registries):
// builds a plain image-pick Intent for the caller to launch.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Entry point of the image pick: {@code with(activity)...createIntent(callback)} hands the callback
 * an Intent that picks one image; its result carries the picked image's Uri in {@code getData()}.
 */
public final class ImagePicker {

    // region constants
    /**
     * Result code of a pick that failed; {@link #getError(Intent)} gives the reason.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    /**
     * Extra of a result Intent holding the error message.
     */
    private static final String EXTRA_ERROR = "extra.error";
    // endregion

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * The error message of a {@link #RESULT_ERROR} result, or a general one when it has none.
     */
    public static String getError(Intent data) {
        final String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    /**
     * Pick settings. The pick is a plain pick from the system's content chooser: the picked image
     * is returned as it is, so the crop, compress and size settings leave it unchanged.
     */
    public static final class Builder {

        Builder() {
        }

        // region settings
        public Builder cropSquare() {
            return this;
        }

        public Builder crop(float x, float y) {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }
        // endregion

        /**
         * Hands the callback an ACTION_GET_CONTENT Intent for one openable image.
         */
        public void createIntent(Function1<Intent, Unit> onResult) {
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            onResult.invoke(intent);
        }
    }
}
