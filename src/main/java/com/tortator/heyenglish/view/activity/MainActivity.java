package com.tortator.heyenglish.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortator.heyenglish.R;

import app.locale.LocaleContextHelper;

/**
 * The app's only activity: it hosts every screen in a NavHostFragment whose graph starts at the
 * home screen.
 */
public class MainActivity extends AppCompatActivity {

    // Every screen is shown in the app language chosen in the settings.
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextHelper.createLocalizedContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
