package com.cyriro.mygoodfeel.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

// Glide's app module: its annotation processor generates GlideApp, which the app's code calls.
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {}
