/*
 * Binds one tile in a team call's waiting list: an avatar loaded with Glide at a fixed square
 * size, plus "等待接听" text while the item's state is 0. Views are resolved on each bind before the
 * item is applied.
 */
package com.za.education.holder.avchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.za.education.R;
import com.za.education.bean.TeamAVChatItem;
import com.za.education.min.CallInviteManager;
import com.za.education.min.recyclerview.holder.BaseHolder;

public class WaitingAVChatHolder extends BaseWaitingAVChatHolder {

    private static final int avatarMaxSize = (int) CallInviteManager.getContext().getResources().getDimension(R.dimen.avatar_max_size);

    private ImageView avatarImage;
    private TextView stateText;

    @Override
    protected void bindViews(BaseHolder holder) {
        avatarImage = holder.findView(R.id.avatar_image);
        stateText = holder.findView(R.id.avchat_state_text);
    }

    @Override
    protected void bindItem(final TeamAVChatItem item) {
        loadAvatar(item);
        // Only state 0 sets the text and makes it visible. Other states leave stateText unchanged,
        // so a reused view keeps whatever an earlier bind set.
        if (item.state == 0) {
            stateText.setText("等待接听");
            stateText.setVisibility(View.VISIBLE);
        }
    }

    private void loadAvatar(TeamAVChatItem item) {
        loadAvatarImage(item.userInfo.getAvatar(), R.mipmap.icon_video_avatar, avatarMaxSize);
    }

    /**
     * Glide loads a center-cropped bitmap resized to size by size, with the placeholder used both
     * while loading and when loading fails.
     */
    private void loadAvatarImage(String url, int placeholderId, int size) {
        Glide.with(CallInviteManager.getContext())
                .asBitmap().load(url)
                .apply(
                        new RequestOptions().centerCrop().placeholder(placeholderId).error(placeholderId)
                                .override(size, size)
                )
                .into(avatarImage);
    }
}
