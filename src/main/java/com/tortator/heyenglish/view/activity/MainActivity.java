package com.tortator.heyenglish.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortator.heyenglish.R;

/**
 * The app's only activity: it hosts every screen in a NavHostFragment whose graph starts at the
 * home screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
