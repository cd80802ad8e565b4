package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.miladex.galaxyfederationforces.R;

/**
 * Yes/no dialog with an integer id. The answer goes to the target fragment when one is set, and
 * to the host activity otherwise, so a fragment and its activity can both use the same id.
 */
public class ConfirmDialog extends DialogFragment {

    public static ConfirmDialog newInstance(int id, String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int id = getArguments().getInt("id");
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        sendResult(id, true);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        sendResult(id, false);
                    }
                })
                .create();
    }

    public void sendResult(int id, boolean result) {
        Object listener = getTargetFragment() != null ? getTargetFragment() : getActivity();
        ((ConfirmListener) listener).onDialogResult(id, result);
    }

    /**
     * Implemented by whoever asks: receives the dialog's id and whether the user said yes.
     */
    public interface ConfirmListener {
        void onDialogResult(int id, boolean result);
    }
}
