package com.daltelio.alok.pages;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.alok.R;

/**
 * Guide page two. Its title is the activity label, shown in the action bar.
 */
public class PageTwoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        TextView text = findViewById(R.id.page_text);
        text.setText(R.string.page_two_text);
    }
}
