/*
 * Shows a single guide image. A debounced tap on it moves on to the home screen.
 */
package com.bralerix.ui.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.WallpaperGuideItemBinding;
import app.clicks.ViewClickExtensionsKt;

import com.bralerix.ui.home.HomeActivity;

/**
 * Shown after the splash; a tap leads on to the home screen.
 */
public final class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallpaperGuideItemBinding binding = WallpaperGuideItemBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        ViewClickExtensionsKt.setOnDebouncedClickListener(binding.guideImage, v -> {
            startActivity(new Intent(this, HomeActivity.class));
            // Finishing takes the guide out of the back stack, so back from home does not return
            // to it.
            finish();
        });
    }
}
