package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.miladex.galaxyfederationforces.R;

/**
 * Asks for the difficulty of a new game and hands the choice to the host activity.
 */
public class ModeDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.mode_dialog_title)
                .setPositiveButton(R.string.mode_easy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ((ModeListener) getActivity()).onEasyModeSelected();
                    }
                })
                .setNegativeButton(R.string.mode_normal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ((ModeListener) getActivity()).onNormalModeSelected();
                    }
                })
                .create();
    }

    /**
     * Implemented by the host: the first choice is mode 0 (easy), the second mode 1 (normal), in
     * arcade and story alike.
     */
    public interface ModeListener {
        void onEasyModeSelected();

        void onNormalModeSelected();
    }
}
