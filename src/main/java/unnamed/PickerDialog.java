package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class PickerDialog<T> extends AlertDialog {
    public interface Listener {
        void onSelected(int... indices);
    }
    public PickerDialog(Context context) { super(context); }
    public void setData(AdapterFactory<T> factory, int[] initIndices, T[][] columns) { }
    public void setListener(Listener listener) { }
}
