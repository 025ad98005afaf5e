/*
 * Base binder for waiting call items. bind first resolves views through bindViews, then fills them
 * through bindItem using the item alone. Both position and the selection flag are dropped, so
 * subclasses cannot depend on them.
 */
package com.za.education.holder.avchat;

import com.za.education.bean.TeamAVChatItem;
import com.za.education.min.recyclerview.adapter.BaseAdapter2;
import com.za.education.min.recyclerview.holder.BaseHolder;
import com.za.education.min.recyclerview.holder.ItemBinder;

abstract class BaseWaitingAVChatHolder extends ItemBinder<BaseAdapter2, BaseHolder, TeamAVChatItem> {

    protected abstract void bindViews(BaseHolder holder);

    protected abstract void bindItem(TeamAVChatItem item);

    @Override
    public void bind(BaseHolder holder, TeamAVChatItem item, int position, boolean isSelected) {
        bindViews(holder);
        bindItem(item);
    }
}
