package com.calrera.kidung.offline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The one screen; content_frame shows one list or song screen at a time.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The categories first; Menu2 and Menu3 replace them in the same frame. When recreated, the
        // fragment that was shown comes back by itself.
        if (savedInstanceState == null) {
            // commit() only schedules the swap; it happens when the main looper next runs.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Menu1()).commit();
        }
    }
}
