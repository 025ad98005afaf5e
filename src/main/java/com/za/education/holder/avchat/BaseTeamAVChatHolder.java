/*
 * Base binder for team call items that splits binding into two steps. bind first resolves the
 * holder's views through bindViews, then fills them from the item and its position through
 * bindItem. This order lets subclasses keep view references in fields before bindItem uses them.
 * The selection flag is ignored.
 */
package com.za.education.holder.avchat;

import com.za.education.bean.TeamAVChatItem;
import com.za.education.min.recyclerview.adapter.BaseAdapter2;
import com.za.education.min.recyclerview.holder.BaseHolder;
import com.za.education.min.recyclerview.holder.ItemBinder;

abstract class BaseTeamAVChatHolder extends ItemBinder<BaseAdapter2, BaseHolder, TeamAVChatItem> {

    protected abstract void bindViews(BaseHolder holder);

    protected abstract void bindItem(TeamAVChatItem item, int position, BaseHolder holder);

    @Override
    public void bind(BaseHolder holder, TeamAVChatItem item, int position, boolean isSelected) {
        bindViews(holder);
        bindItem(item, position, holder);
    }
}
