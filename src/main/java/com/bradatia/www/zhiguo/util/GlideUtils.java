/*
 * Loads an image path into an ImageView through Glide, showing the placeholder drawable while
 * loading and when loading fails.
 */
package com.bradatia.www.zhiguo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bradatia.www.zhiguo.R;
import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImageView(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(imageView);
    }
}
