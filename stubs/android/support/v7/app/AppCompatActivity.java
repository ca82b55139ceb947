// Stand-in for the Android support library's android.support.v7.app.AppCompatActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * No AppCompat delegate here.
 */
public class AppCompatActivity extends FragmentActivity {
}
