/*
 * Binds each MessageVO into one row of the item_message layout for a RecyclerView list that starts
 * empty. Each bind loads the item's picture into the image view with a placeholder, sets the
 * title, and shows the content line only when it has text.
 */
package com.ellaria.gechuan.passenger.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.MessageVO;
import com.ellaria.gechuan.utils.ImageLoader;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.util.ArrayList;

public class MessageAdapter extends SingleLayoutAdapter<MessageVO> {

    public MessageAdapter(Context mcontext) {
        super(mcontext, new ArrayList<>(), R.layout.item_message);
    }


    @Override
    public void onBind(RecyclerHolder holder, int position, int itemLayoutId, MessageVO item) {
        ImageView activePic = (ImageView) holder.getView(R.id.img_huodong);
        TextView content = (TextView) holder.getView(R.id.tv_content);
        // The loader comes from getInstance and is set up step by step; into is called last, after
        // the context, url and placeholder are set for this load.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.setContext(context);
        imageLoader.setUrl(item.getPic());
        imageLoader.setPlaceholder(R.drawable.huodong_pic_zhanwei);
        imageLoader.into(activePic);
        holder.setText(R.id.tv_title, item.getTitle());
        // The else branch matters because RecyclerView reuses rows: without hiding the view, a
        // reused row would keep showing the previous item's content.
        if (!TextUtils.isEmpty(item.getContent())){
            content.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, item.getContent());
        }else {
            content.setVisibility(View.GONE);
        }

    }


}
