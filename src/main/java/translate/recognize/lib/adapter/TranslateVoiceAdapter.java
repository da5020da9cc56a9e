/*
 * Binds VoiceItem entries to list rows. Each row shows the item's title and content inside a
 * rounded container. The row's view type comes from the itemType the item was constructed with.
 */
package translate.recognize.lib.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

import translate.recognize.lib.R;
import translate.recognize.lib.model.VoiceItem;

public class TranslateVoiceAdapter extends BaseQuickAdapter<VoiceItem, BaseViewHolder> {

    public TranslateVoiceAdapter(List<VoiceItem> data) {
        super(R.layout.c, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceItem item) {
        QMUILinearLayout layout=helper.getView(R.id.b);
        // A 10 dp corner radius, converted to pixels for the current screen density, set again on
        // every bind.
        layout.setRadius(QMUIDisplayHelper.dp2px(getContext(),10));
        helper.setText(R.id.e, item.getTitle());
        helper.setText(R.id.f, item.getContent());
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The view type equals the itemType passed to the VoiceItem constructor for the item at
        // this position.
        return getItem(position).getItemType();
    }
}
