package unnamed;

import android.view.View;

/**
 * Click listener for setting item clicks
 */
public final class DialogItemClickListener implements View.OnClickListener {
    public final ChoiceAdapter owner;
    public final int position;

    /**
     * Constructor to create a new {@link DialogItemClickListener} object
     *
     * @param owner   Owner
     * @param position Item position
     */
    public DialogItemClickListener(ChoiceAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ChoiceDialog dialog = owner.dialog;

        // Clicking the item that is already selected changes nothing, but the popup is still
        // dismissed.
        if (position != owner.selected) {
            // The position indexes owner.items directly, so a position out of range throws.
            ChoiceDialog.choose(dialog, owner.items[position]);
        }
        dialog.popup.dismiss();
    }
}
