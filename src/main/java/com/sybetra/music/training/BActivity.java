package com.sybetra.music.training;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the screens that set their own layout.
 */
public class BActivity extends AppCompatActivity {

    /**
     * Shows the shared title-bar layout with this title; its back view finishes the screen.
     */
    protected void setPlainContent(CharSequence title) {
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.llBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
