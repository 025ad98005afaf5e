/*
 * Binds one participant tile in a team video call. It shows the name and avatar, then switches the
 * loading image, video surface and state text according to the item's state code. Views are looked
 * up on every bind before bindItem runs. The surface is exposed as a video renderer through
 * getSurface. A tap on the surface passes the bound position to the adapter's notifyItemSelected.
 */
package com.za.education.holder.avchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.netease.nrtc.video.render.IVideoRender;
import com.za.education.R;
import com.za.education.adapter.TeamAVChatAdapter;
import com.za.education.bean.TeamAVChatItem;
import com.za.education.min.CallInviteManager;
import com.za.education.min.recyclerview.holder.BaseHolder;

public class TeamAVChatHolder extends BaseTeamAVChatHolder {

    /**
     * Read once when the class loads, from the shared context; the pixel dimension is truncated to
     * int and used as both width and height for avatar loads.
     */
    private static final int avatarMaxSize = (int) CallInviteManager.getContext().getResources().getDimension(R.dimen.avatar_max_size);

    private ImageView avatarImage;
    private ImageView loadingImage;
    private AVChatTextureViewRenderer surface;
    private TextView nickNameText;
    private TextView avchatStateText;
    private TextView presenterText;
    private ImageView volumeImage;

    @Override
    protected void bindViews(BaseHolder holder) {
        avatarImage = holder.findView(R.id.avatar_image);
        loadingImage = holder.findView(R.id.loading_image);
        surface = holder.findView(R.id.surface);
        nickNameText = holder.findView(R.id.nick_name_text);
        avchatStateText = holder.findView(R.id.avchat_state_text);
        volumeImage = holder.findView(R.id.avchat_volume);
        presenterText = holder.findView(R.id.tv_presenter);
    }

    @Override
    protected void bindItem(final TeamAVChatItem item, final int position, BaseHolder holder) {
        nickNameText.setText(item.userInfo.getName());
        loadAvatar(item);

        // State 0 shows only the loading image. State 1 shows video if videoLive, plus the
        // presenter label and mic icon. States 2 and 3 show "未接听" or "已挂断". Any other value leaves
        // every view as the previous bind set it.
        if (item.state == 0) {
            loadingImage.setVisibility(View.VISIBLE);
            surface.setVisibility(View.INVISIBLE);
            avchatStateText.setVisibility(View.GONE);
        } else if (item.state == 1) {
            loadingImage.setVisibility(View.GONE);
            surface.setVisibility(item.videoLive ? View.VISIBLE : View.INVISIBLE);
            // presenterText and volumeImage are updated only in state 1; in other states they keep
            // what an earlier bind set on this reused view.
            presenterText.setVisibility(item.isPresenter ? View.VISIBLE : View.GONE);

            volumeImage.setImageResource(item.isCloseMic ? R.mipmap.icon_item_voice : R.mipmap.icon_item_mute);
            avchatStateText.setVisibility(View.GONE);
        } else if (item.state == 2 || item.state == 3) {
            loadingImage.setVisibility(View.GONE);
            surface.setVisibility(View.GONE);
            avchatStateText.setVisibility(View.VISIBLE);
            avchatStateText.setText(item.state == 3 ? "已挂断" : "未接听");
        }

        // A new listener is set on each bind and captures the position current at that bind.
        surface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TeamAVChatAdapter) getAdapter()).notifyItemSelected(position);
            }
        });
    }

    private void loadAvatar(TeamAVChatItem item) {
        loadAvatarImage(item.userInfo.getAvatar(), R.mipmap.icon_video_avatar, avatarMaxSize);
    }

    /**
     * Loads the image as a bitmap, center-cropped and resized to size by size, with the same
     * placeholder shown while loading and on error.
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

    /**
     * Returns the surface found by the most recent bindViews; it is null before the first bind.
     */
    public IVideoRender getSurface() {
        return surface;
    }
}
