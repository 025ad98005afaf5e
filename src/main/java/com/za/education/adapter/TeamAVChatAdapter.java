/*
 * Drives the team audio and video chat list on top of BaseAdapter2. Items are mapped to view types
 * by their type field, identified by a key built from type, team id and account, and bound to a
 * chat holder or a waiting holder registered in the constructor. renderOf uses the same key to
 * find a bound chat holder and return its video surface, and notifyItemSelected forwards a
 * position to an optional listener.
 */
package com.za.education.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nrtc.video.render.IVideoRender;
import com.za.education.R;
import com.za.education.bean.TeamAVChatItem;
import com.za.education.holder.avchat.OnAvChatOperateListener;
import com.za.education.holder.avchat.TeamAVChatHolder;
import com.za.education.holder.avchat.WaitingAVChatHolder;
import com.za.education.min.recyclerview.adapter.BaseAdapter2;
import com.za.education.min.recyclerview.holder.ItemBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAVChatAdapter extends BaseAdapter2<TeamAVChatItem> {

    private int halfWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 2;
    private int maxWidth = halfWidth + 100;

    private Map<Class<? extends ItemBinder>, Integer> typeMap = new HashMap<>();


    @Override
    protected String keyOf(Object item) {
        // The base class passes plain Objects; the cast means the list may hold only
        // TeamAVChatItem instances.
        return keyOf((TeamAVChatItem) item);
    }

    @Override
    protected int typeOf(Object item) {
        return typeOf((TeamAVChatItem) item);
    }

    private OnAvChatOperateListener listener;

    public void setListener(OnAvChatOperateListener listener) {
        this.listener = listener;
    }

    public TeamAVChatAdapter(RecyclerView recyclerView, List items) {
        super(recyclerView, items);
        // View type 1 is bound by TeamAVChatHolder and view type 3 by WaitingAVChatHolder.
        addItemType(1, R.layout.team_avchat_item, TeamAVChatHolder.class);
        addItemType(3, R.layout.team_avchat_holder, WaitingAVChatHolder.class);


        //add the map<class, type>
        typeMap.put(TeamAVChatHolder.class, 1);
        typeMap.put(WaitingAVChatHolder.class, 3);
    }

    public void notifyItemSelected(int pos) {
        if (listener != null){
            // Does nothing when no listener has been set.
            listener.onOperate(pos);
        }
    }


    protected int typeOf(TeamAVChatItem item) {
        // Item type 1 maps to view type 1, item type 2 to view type 3, and any other value to view
        // type 2.
        if (item.type == 1) {
            return 1;
        } else {
            return item.type == 2 ? 3 : 2;
        }
    }

    protected String keyOf(TeamAVChatItem item) {
        // Example: type 1, team id 42 and account a1 give the key 1_42_a1; items with the same
        // three values share a key.
        return item.type + "_" + item.teamId + "_" + item.account;
    }

    public IVideoRender renderOf(TeamAVChatItem item) {
        // Looks up the binder under view type 1 for this key; null is returned when none is found
        // or it is not a chat holder.
        ItemBinder holder = super.getBinder(1, keyOf(item));
        if (holder instanceof TeamAVChatHolder) {
            return ((TeamAVChatHolder) holder).getSurface();
        } else {
            return null;
        }
    }

}
