/*
 * Previews and applies one wallpaper: either an image URL carried in the intent as a
 * WallpaperContent, or, when no extra is present, the resource that WallpaperHelper picks. content
 * stays null in the second case, and both the preview and apply branch on that. A resource is set
 * directly, while a URL is first loaded through Glide as a bitmap and set when it arrives. A toast
 * confirms success; an IOException from the wallpaper manager ends the attempt with no message.
 */
package com.bralerix.ui.detail;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.GeneralNativeBannerAds;
import app.binding.WallpaperDetailBinding;
import app.clicks.ViewClickExtensionsKt;
import app.lib.ads.handle.NativeAdHandle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperContent;
import com.bralerix.plugin.manager.WallpaperHelper;

import java.io.IOException;

/**
 * One wallpaper, or the one this app ships with when none is given; apply sets it as the
 * device's wallpaper.
 */
public final class WallpaperDetailActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    private WallpaperDetailBinding binding;
    private WallpaperContent content;
    private NativeAdHandle adHandle;

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, Wallpaper wallpaper) {
            Intent intent = new Intent(context, WallpaperDetailActivity.class);
            // A null wallpaper adds no extra, which onCreate reads as the built-in wallpaper.
            if (wallpaper != null) {
                intent.putExtra("wallpaper", new WallpaperContent(wallpaper.getImageUrl()));
            }
            // Starting an activity from a non-activity context such as the application needs
            // NEW_TASK, or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Default arguments: bit 1 of mask shows the built-in wallpaper. */
        public static void start(Companion companion, Context context, Wallpaper wallpaper, int mask, Object marker) {
            // Masks with the value-2 bit set (2 or 3) drop the given wallpaper, so the built-in
            // one is shown.
            companion.start(context, (mask & 2) != 0 ? null : wallpaper);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WallpaperDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when start put no extra, that is, for the built-in wallpaper.
        content = getIntent().getParcelableExtra("wallpaper");
        // The model Glide loads: the resource id for the built-in wallpaper, otherwise the image
        // URL.
        Object image = content == null ? (Object) WallpaperHelper.getWallpaperId(getResources()) : content.getImageUrl();
        Glide.with(this).load(image).placeholder(R.color.wallpaper_feed_placeholder).into(binding.previewImage);
        binding.backImage.setOnClickListener(v -> finish());
        ViewClickExtensionsKt.setOnDebouncedClickListener(binding.applyText, v -> apply());
        adHandle = GeneralNativeBannerAds.INSTANCE.showBanner(binding.adContainer, this);
    }

    @Override
    protected void onDestroy() {
        if (adHandle != null) adHandle.destroy();
        super.onDestroy();
    }

    private void apply() {
        WallpaperManager manager = WallpaperManager.getInstance(this);
        if (content == null) {
            try {
                // Set synchronously from the resource. On IOException the toast is skipped and
                // nothing else happens.
                manager.setResource(WallpaperHelper.getWallpaperId(getResources()));
                onApplied();
            } catch (IOException ignored) {
            }
            return;
        }
        // The bitmap arrives later. The request is tied to this activity through Glide.with(this),
        // and no load-failure callback is overridden, so a failed download leaves the wallpaper
        // unchanged with no message.
        Glide.with(this).asBitmap().load(content.getImageUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                try {
                    manager.setBitmap(bitmap);
                    onApplied();
                } catch (IOException ignored) {
                }
            }

            // Nothing to release, since the bitmap is only used inside onResourceReady.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void onApplied() {
        Toast.makeText(this, R.string.wallpaper_applied, Toast.LENGTH_SHORT).show();
    }
}
