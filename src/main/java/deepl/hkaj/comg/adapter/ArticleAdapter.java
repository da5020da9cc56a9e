/*
 * Binds DataModel items to rows that have a title and a picture loaded with Glide. Subclasses can
 * pass another layout, as long as it has the same two view ids.
 */
package deepl.hkaj.comg.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.entity.DataModel;

/**
 * Rows of picture and title.
 */
public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        this(R.layout.item_article);
    }

    /** A layout with the same two views, ivImage and tvTitle. */
    protected ArticleAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // convert runs on every bind, recycled rows included. Glide replaces any pending load on a
        // reused ImageView, and the placeholder shows until the new picture arrives.
        holder.setText(R.id.tvTitle, item.getTitle());
        Glide.with(getContext()).load(item.getImageUrl()).placeholder(R.drawable.placeholder)
                .into((ImageView) holder.getView(R.id.ivImage));
    }
}
