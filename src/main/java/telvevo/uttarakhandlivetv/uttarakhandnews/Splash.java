package telvevo.uttarakhandlivetv.uttarakhandnews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Launch screen that initialises the ad SDK, holds for about 2.5 seconds, then opens the menu or
 * reports no network.
 */
public class Splash extends AppCompatActivity {
    Context context;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // supportRequestWindowFeature must run before any content is set, so it comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The SDK is initialised here, before MenuActivity creates any StartApp ads.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        context = this;

        new MainLauncher().execute();

    }


    /**
     * Waits briefly, then opens the menu or asks the user to turn on the internet.
     */

    private class MainLauncher extends AsyncTask<Void, Void, Boolean> {
        /**
         * Runs off the main thread, so the sleep does not block the UI.
         */
        @Override
        protected Boolean doInBackground(Void... params) {

            waitBeforeLaunch();
            return true;
        }

        @Override
        protected final void onPostExecute(Boolean result) {
            // A Splash destroyed during the wait (rotated or left) does nothing; a rotated one has
            // started its own wait. Connectivity is checked only after the wait; finish() keeps
            // Splash out of the back stack.
            if (isDestroyed())
                return;
            if (isNetworkConnected()) {
                startActivity(new Intent(Splash.this, MenuActivity.class));
                finish();
            } else {
                exitdialog();
            }
        }

        private void waitBeforeLaunch() {
            try {
                // An interruption only shortens the wait; launch still proceeds.
                Thread.sleep(2500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null means no active network, and that check must come first to avoid a
        // NullPointerException.
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }

    public void exitdialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Retry restarts the activity, which repeats the wait and the check.
                        recreate();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // Exit ends the whole process, not just this activity.
                        System.exit(0);
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn On Internet !!").setPositiveButton("Retry", dialogClickListener)
                .setNegativeButton("Exit", dialogClickListener).show();
    }

    public void onDestroy() {
        super.onDestroy();
        View view = findViewById(R.id.splash_root_view);
        if (view != null) {
            view.setBackgroundDrawable(null);
        }
    }
}
