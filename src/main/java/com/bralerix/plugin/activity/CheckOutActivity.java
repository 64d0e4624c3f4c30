/*
 * Reads the wa_specific_theme and tg_specific_theme flags from the launching intent, each false
 * when absent. The back control closes the screen without setting a result, and the apply control
 * runs the install.
 */
package com.bralerix.plugin.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.CheckOutBinding;
import app.clicks.ViewClickExtensionsKt;

import com.bralerix.plugin.manager.ThemeInstallFlow;

/**
 * The check-out step of a check-out theme: apply installs it for the targets the detail page
 * passed and returns RESULT_OK.
 */
public final class CheckOutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckOutBinding binding = CheckOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        boolean wa = getIntent().getBooleanExtra("wa_specific_theme", false);
        boolean tg = getIntent().getBooleanExtra("tg_specific_theme", false);
        binding.backImage.setOnClickListener(v -> finish());
        // setResult runs before finish so the caller receives RESULT_OK; leaving through the back
        // image sets no result, so the caller sees the default RESULT_CANCELED.
        ViewClickExtensionsKt.setOnDebouncedClickListener(binding.applyText, v -> {
            new ThemeInstallFlow(this, wa, tg).installTheme();
            setResult(RESULT_OK);
            finish();
        });
    }
}
