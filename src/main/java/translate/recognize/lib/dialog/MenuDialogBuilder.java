/*
 * Builds a QMUI menu dialog with one text row per TitleCodeItem, showing the item's title. All
 * rows share one click listener, which gets the clicked row's index, so the index matches the
 * item's position in the list.
 */
package translate.recognize.lib.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import java.util.ArrayList;

import translate.recognize.lib.model.TitleCodeItem;

public class MenuDialogBuilder extends QMUIDialog.MenuBaseDialogBuilder<MenuDialogBuilder> {
    public MenuDialogBuilder(Context context) {
        super(context);
    }


    public MenuDialogBuilder addItems(ArrayList<TitleCodeItem> list, DialogInterface.OnClickListener optListener) {
        for (TitleCodeItem titleCodeItem : list) {
            // Rows are created later from this factory; each lambda captures its own item, so each
            // row shows its own title.
            addItem(context -> {
                return new QMUIDialogMenuItemView.TextItemView(context, titleCodeItem.getTitle());
            }, optListener);
        }
        return this;
    }
}
