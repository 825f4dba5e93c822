/*
 * Image-load listener that fades in a photo cell once its image has loaded. The other loading
 * callbacks keep the library's empty defaults.
 */
package com.alterel.uep.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.alterel.uep.doctor.R;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class PhotoFadeInListener extends SimpleImageLoadingListener {

    final PhotoGridAdapter adapter;
    final ImageView imageView;

    PhotoFadeInListener(PhotoGridAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    /**
     * The animation goes on the ImageView held when the listener was made, not on the view
     * argument, and uses adapter.activity to load it.
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Animation anim = AnimationUtils.loadAnimation(adapter.activity, R.anim.fade_in);
        imageView.setAnimation(anim);
        anim.start();
    }

}
