package in.briberen.eziosense.config.onboarding;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import in.briberen.eziosense.config.R;
import in.briberen.eziosense.config.ui.home.HomeActivity;

/**
 * Represents the onboarding screen of this project, opened by the splash screen on the first run
 **/
public class PagerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        findViewById(R.id.get_started).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the first run: the splash reads this flag and opens home from now on.
                getSharedPreferences("YOUR_NAME_preference", Context.MODE_PRIVATE).edit()
                        .putBoolean("PreferencesUtil" + "user" + "first" + "time", false).apply();
                startActivity(HomeActivity.createIntent(PagerActivity.this, null));
                finish();
            }
        });
    }
}
