package in.briberen.eziosense.config.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Represents the home screen of this project
 **/
public class HomeActivity extends AppCompatActivity {

    // The extras may be null, for an intent that carries none.
    public static Intent createIntent(Context context, Bundle extras) {
        return new Intent(context, HomeActivity.class).replaceExtras(extras);
    }
}
