/*
 * Turns a list of users into an alphabetical contact list with letter headers for a RecyclerView.
 * setUsers converts each name to pinyin, sorts the pinyin strings and builds one flat items list,
 * with a header Contact placed before the first user of each initial. Each item's type chooses the
 * layout and holder. getPositionForLetter maps an index letter back to its header row, and row
 * clicks go to the registered ContactClickListener.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.toolkit.util.StringUtils;
import com.za.education.R;
import com.za.education.bean.Contact;
import com.za.education.bean.ContactComparator;
import com.za.education.bean.Size;
import com.za.education.bean.User;
import com.za.education.util.ImageLoader;
import com.za.education.util.PinyinConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Contact> items = new ArrayList<>();
    private List<User> users;
    private Context context;
    /**
     * Header letters in the order they were added; "#" collects every initial outside A–Z.
     */
    private List<String> indexLetters;
    private LayoutInflater inflater;
    private ContactClickListener listener;
    /**
     * One pinyin per user after sorting; buildItems walks it to lay out rows.
     */
    private List<String> sortedNames;

    public ContactAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Users whose names give the same pinyin share one map entry, and each row for that pinyin
     * takes the next such user in turn.
     */
    private void buildItems() {
        this.sortedNames = new ArrayList<>();
        // Maps each pinyin to the users that produce it, in input order.
        Map<String, List<User>> pinyinToName = new HashMap<>();
        for (User user : this.users) {
            String pinyin = PinyinConverter.toPinyin(user.getName());
            List<User> samePinyin = pinyinToName.get(pinyin);
            if (samePinyin == null) {
                samePinyin = new ArrayList<>();
                pinyinToName.put(pinyin, samePinyin);
            }
            samePinyin.add(user);
            // Added once per user, so a pinyin shared by two users appears twice.
            sortedNames.add(pinyin);
        }
        // Row order comes from ContactComparator.
        Collections.sort(sortedNames, new ContactComparator());

        this.items = new ArrayList<>();
        this.indexLetters = new ArrayList<>();
        for (int i = 0; i < sortedNames.size(); i++) {
            String sortName = sortedNames.get(i);
            // The first pinyin character, upper-cased with the English locale, so "zhang" gives
            // "Z". An empty pinyin throws here.
            String initial = ("" + sortName.charAt(0)).toUpperCase(Locale.ENGLISH);
            if (!indexLetters.contains(initial)) {
                // For a one-character string, hashCode is the char code, so this is a range check
                // from 'A' (65) to 'Z' (90). '3' (51) falls outside and goes under "#", and only
                // one "#" header is ever added.
                if (initial.hashCode() >= "A".hashCode() && initial.hashCode() <= "Z".hashCode()) {
                    indexLetters.add(initial);
                    items.add(new Contact(initial, ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                } else if (!indexLetters.contains("#")) {
                    indexLetters.add("#");
                    items.add(new Contact("#", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
                }
            }
            // remove(0) hands out users in insertion order: two users who both give "li" fill the
            // two "li" rows in the order they arrived.
            items.add(new Contact(pinyinToName.get(sortName).remove(0), ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal()));
        }
    }

    /**
     * users must not be null, because buildItems iterates it; items and indexLetters are rebuilt
     * from scratch.
     */
    public void setUsers(List<User> users) {
        this.users = users;
        items.clear();
        this.buildItems();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Header rows use the group layout; every other type uses the contact layout.
        if (type == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {
            View itemView = inflater.inflate(R.layout.fmt_contact_group_item, parent, false);
            return new CharacterViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.fmt_contact_child_item, parent, false);
            return new ContactViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read for every row but used only by contact rows.
        final User user = items.get(position).getUser();
        if (holder instanceof CharacterViewHolder) {
            CharacterViewHolder vh = (CharacterViewHolder) holder;
            vh.letterView.setText(items.get(position).getCharacter());
        } else if (holder instanceof ContactViewHolder) {
            ContactViewHolder vh = (ContactViewHolder) holder;
            // The lambda captures this bind's user, so a recycled holder always reports the user
            // it currently shows.
            vh.rowView.setOnClickListener(v -> notifyItemClicked(user, v));
            // With an avatar URL, the default image serves as both placeholder and error image,
            // and the result is cropped to a circle. Without one, the default is set directly.
            if (!StringUtils.isEmpty(user.getAvatar())) {
                ImageLoader.loadImage(user.getAvatar(), vh.avatarView, new CircleCrop(),
                        R.drawable.ic_default_small_avatar, R.drawable.ic_default_small_avatar, new Size(0, 0));
            } else {
                vh.avatarView.setImageResource(R.drawable.ic_default_small_avatar);
            }
            vh.nameView.setText(user.getName());
            String s = user.getFormatPosition();

            // The description line is hidden when the formatted position is empty.
            if (StringUtils.isEmpty(s)) {
                vh.descView.setVisibility(View.GONE);
            } else {
                vh.descView.setVisibility(View.VISIBLE);
                vh.descView.setText(s);
            }
        }
    }

    private void notifyItemClicked(User user, View v) {
        if (listener != null) {
            listener.onContactClick(user);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnContactClickListener(ContactClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the header's position, for example "B" after an "A" header and two A-users gives 3.
     * It returns -1 when s has no header. setUsers must have run first, because indexLetters is
     * null until then.
     */
    public int getPositionForLetter(String s) {
        if (indexLetters.contains(s)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null && s.equals(items.get(i).getCharacter())) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Ordinals are the view-type ints stored in each Contact and returned by getItemViewType.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    public class CharacterViewHolder extends RecyclerView.ViewHolder {

        TextView letterView;

        CharacterViewHolder(View v) {
            super(v);
            letterView = v.findViewById(R.id.tv_character);
        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        ImageView avatarView;
        TextView nameView;
        TextView descView;

        ContactViewHolder(View v) {
            super(v);
            avatarView = v.findViewById(R.id.iv_avatar);
            nameView = v.findViewById(R.id.tv_name);
            descView = v.findViewById(R.id.tv_desc);
            rowView = v.findViewById(R.id.item);
        }
    }

    public interface ContactClickListener {
        void onContactClick(User user);
    }
}
