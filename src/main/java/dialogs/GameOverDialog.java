package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.miladex.galaxyfederationforces.R;
import com.miladex.galaxyfederationforces.activities.GameActivity;

import game.GameState;

/**
 * Shown over the game screen when the ship is lost, half the screen wide and high. Exit leaves the
 * game screen. In arcade mode the game can also be played again: the screen is recreated, and its
 * onRestoreInstanceState restores the ship.
 */
public class GameOverDialog extends Dialog {

    public final GameActivity activity;
    public final int width;
    public final int height;

    public GameOverDialog(GameActivity activity, int screenWidth, int screenHeight) {
        super(activity);
        this.activity = activity;
        width = screenWidth / 2;
        height = screenHeight / 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_over);
        setCancelable(false);
        getWindow().setLayout(width, height);

        View playAgainButton = findViewById(R.id.playAgainButton);
        playAgainButton.setVisibility(GameState.getInstance().gameType == 0 ? View.VISIBLE : View.GONE);
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.recreate();
            }
        });

        findViewById(R.id.exitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.finish();
            }
        });
    }
}
