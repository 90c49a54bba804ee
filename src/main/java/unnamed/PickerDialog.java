package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A dialog with a NumberPicker per column; OK reports the picked index of every column.
 */
public class PickerDialog<T> extends AlertDialog {
    public interface Listener {
        void onSelected(int... indices);
    }

    private final TextView titleView;
    private final LinearLayout columnsView;
    private Listener listener;

    public PickerDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // The title is a view of the content, so that setTitle also works once the dialog shows.
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        columnsView = new LinearLayout(getContext());
        columnsView.setGravity(Gravity.CENTER);
        content.addView(titleView);
        content.addView(columnsView);
        setView(content);
    }

    public void setData(AdapterFactory<T> factory, int[] initIndices, T[][] columns) {
        final NumberPicker[] pickers = new NumberPicker[columns.length];
        for (int i = 0; i < columns.length; i++) {
            PickerTextAdapter adapter = factory.create(i, getContext(), columns[i]);
            String[] texts = new String[adapter.getItemsCount()];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = String.valueOf(adapter.getItemText(j));
            }
            pickers[i] = new NumberPicker(getContext());
            pickers[i].setDisplayedValues(texts);
            pickers[i].setMaxValue(texts.length - 1);
            pickers[i].setValue(initIndices[i]);
            columnsView.addView(pickers[i]);
        }
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int[] indices = new int[pickers.length];
                for (int i = 0; i < pickers.length; i++) {
                    indices[i] = pickers[i].getValue();
                }
                listener.onSelected(indices);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
