package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.miladex.galaxyfederationforces.R;

/**
 * Pause menu shown by the game screen and the cinematics. It cannot be dismissed by Back or a touch
 * outside: the player either continues (the host's resume) or leaves (the host's closeActivity).
 */
public class PauseDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final PauseDialogListener listener = (PauseDialogListener) getActivity();
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.pause_title)
                .setPositiveButton(R.string.pause_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.resume();
                    }
                })
                .setNegativeButton(R.string.pause_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.closeActivity();
                    }
                })
                .create();
    }

    /**
     * Implemented by every screen that can be paused.
     */
    public interface PauseDialogListener {
        void resume();

        void closeActivity();
    }
}
