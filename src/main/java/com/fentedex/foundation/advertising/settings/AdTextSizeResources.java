/*
 * Exposes the max_text_size dimension resource ID from the generated R class as a constant.
 */
package com.fentedex.foundation.advertising.settings;

import com.rennovio.mirror.R;

public final class AdTextSizeResources {
    public static final int max_text_size = R.dimen.max_text_size;
}
