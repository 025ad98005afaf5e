/*
 * Binds each CheckCondition row of a check list: a numbered description, a correct-type card, a
 * block of photos taken after rectification, and five measure categories (technology, dispose,
 * defend, education, manage), each with a checkbox and a text field. Edits in the row do not
 * change the data directly. A press on a checkbox, or text typed into a focused field, is sent to
 * CheckBoxEmendListener with the row position and a type key. updateCheckState and
 * updateEmendContent accept the same keys, so those values can be written back into dataList. The
 * remaining methods scan the whole list for checks before submission.
 */
package com.za.education.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.common.util.CollectionUtil;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.CheckCondition;
import com.za.education.bean.SimpleItem;
import com.za.education.listener.CheckBoxEmendListener;
import com.za.education.listener.ViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckConditionAdapter extends BaseRecyclerAdapter<CheckCondition> {
    /**
     * A value of 1 hides the correct-type card, its divider and the photo block. Any other value
     * shows the card. Only 2 also lets the photo block appear, and then only when the correct type
     * is 立即整改.
     */
    private int mode;
    /**
     * Gates the checkboxes, text fields, photo removal and the card's clickability; when false,
     * rg_Orientation and the measure hint are also hidden.
     */
    private boolean editable;

    private CheckBoxEmendListener emendListener;
    /**
     * Keyed by the EditText view, not by position, so a view that is recycled into another row
     * holds at most one watcher from this adapter at a time.
     */
    private final Map<View, TextWatcher> textWatchers = new HashMap<>();

    public CheckConditionAdapter(Context context, int layoutId, int mode, boolean editable, CheckBoxEmendListener listener) {
        super(context, layoutId);
        this.mode = mode;
        this.editable = editable;
        this.emendListener = listener;
    }

    /**
     * TextView keeps every listener it is given, so without removing the old one a recycled field
     * would also run the watchers of all its earlier bindings, each with its own captured
     * position. The map entry for the view is replaced before holder.addTextWatcher attaches the
     * new watcher.
     */
    private void addTextWatcherOnce(BaseViewHolder holder, int viewId, TextWatcher watcher) {
        TextView view = (TextView) holder.findView(viewId);
        TextWatcher old = textWatchers.get(view);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        textWatchers.put(view, watcher);
        holder.addTextWatcher(viewId, watcher);
    }

    @Override
    public void bindItem(final BaseViewHolder holder, final int position, final CheckCondition item) {
        // The numbering is 1-based: position 0 shows as "1." followed by the formatted conditions.
        holder.setRichText(R.id.tv_desc, (position + 1) + "." + item.getFormatCheckConditions());
        if (mode == 1) {
            holder.setVisibility(R.id.edt_checkCorrect, View.GONE);
            holder.setVisibility(R.id.v_line, View.GONE);
            holder.setVisibility(R.id.ll_photos, View.GONE);
        } else {
            holder.setVisibility(R.id.edt_checkCorrect, View.VISIBLE);
            holder.setVisibility(R.id.v_line, View.VISIBLE);
            // The card shows the item's current correct type, and a click reports this row's
            // position through the base clickListener.
            holder.setCardItem(R.id.edt_checkCorrect, new SimpleItem(item.getCorrectType()));
            holder.setClickListener(R.id.edt_checkCorrect, position, clickListener);
        }

        // This runs after the mode branch and decides ll_photos on its own, so mode 2 shows photos
        // only for 立即整改 rows.
        if ("立即整改".equals(item.getCorrectType()) && mode == 2) {
            holder.setVisibility(R.id.ll_photos, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.ll_photos, View.GONE);
        }
        // When the image list is empty, the photo view is bound with only the editable flag;
        // otherwise the stored images are passed as well.
        if (CollectionUtil.isEmpty(item.getAfterImages())) {
            holder.setPhotos(R.id.v_photos, editable);
        } else {
            holder.setPhotos(R.id.v_photos, item.getAfterImages(), editable);
        }

        // A semicolon in the emend text, or editable mode, switches to the per-category measure
        // layout. Otherwise the emend text is shown read-only in a single field, with a fixed
        // placeholder when it is empty.
        if (item.getEmend().contains(";") || editable) {
            holder.setVisibility(R.id.edt_emend, View.GONE);
            holder.setVisibility(R.id.ll_measure, View.VISIBLE);
            holder.setVisibility(R.id.tv_measure_hint, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.edt_emend, View.VISIBLE);
            holder.setVisibility(R.id.ll_measure, View.GONE);
            holder.setVisibility(R.id.tv_measure_hint, View.GONE);
            holder.setText(R.id.edt_emend, item.getEmend());
            if (StringUtils.isEmpty(item.getEmend())) {
                holder.setText(R.id.edt_emend, "无整改措施说明");
            }
        }

        holder.setPhotoClickListener(R.id.v_photos, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a photo goes to the base adapter's longClickListener with this row's
                // position, not with the photo's index.
                longClickListener.onClick(position, v);
            }
        });

        holder.setPhotoRemoveListener(R.id.v_photos, new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Removal requests are passed on only in editable mode.
                if (editable) {
                    touchListener.onItemView(position, v);
                }
            }
        });

        holder.findView(R.id.cb_technology).setEnabled(editable);
        holder.findView(R.id.cb_dispose).setEnabled(editable);
        holder.findView(R.id.cb_defend).setEnabled(editable);
        holder.findView(R.id.cb_education).setEnabled(editable);
        holder.findView(R.id.cb_manage).setEnabled(editable);

        // This runs after the semicolon branch, so in read-only mode the hint stays hidden even
        // when that branch has just shown it.
        if (!editable) {
            holder.setVisibility(R.id.rg_Orientation, View.GONE);
            holder.setVisibility(R.id.tv_measure_hint, View.GONE);
        }
        // Both branches set the checkbox state and the block visibility explicitly, because the
        // holder may still carry state from another row.
        if (item.isCheckTechnology()) {
            ((CheckBox) holder.findView(R.id.cb_technology)).setChecked(true);
            holder.setVisibility(R.id.ll_technology, View.VISIBLE);
        } else {
            ((CheckBox) holder.findView(R.id.cb_technology)).setChecked(false);
            holder.setVisibility(R.id.ll_technology, View.GONE);
        }

        if (item.isCheckDispose()) {
            ((CheckBox) holder.findView(R.id.cb_dispose)).setChecked(true);
            holder.setVisibility(R.id.ll_dispose, View.VISIBLE);
        } else {
            ((CheckBox) holder.findView(R.id.cb_dispose)).setChecked(false);
            holder.setVisibility(R.id.ll_dispose, View.GONE);
        }

        if (item.isCheckDefend()) {
            ((CheckBox) holder.findView(R.id.cb_defend)).setChecked(true);
            holder.setVisibility(R.id.ll_defend, View.VISIBLE);
        } else {
            ((CheckBox) holder.findView(R.id.cb_defend)).setChecked(false);
            holder.setVisibility(R.id.ll_defend, View.GONE);
        }

        if (item.isCheckEducation()) {
            ((CheckBox) holder.findView(R.id.cb_education)).setChecked(true);
            holder.setVisibility(R.id.ll_education, View.VISIBLE);
        } else {
            ((CheckBox) holder.findView(R.id.cb_education)).setChecked(false);
            holder.setVisibility(R.id.ll_education, View.GONE);
        }

        if (item.isCheckManage()) {
            ((CheckBox) holder.findView(R.id.cb_manage)).setChecked(true);
            holder.setVisibility(R.id.ll_manage, View.VISIBLE);
        } else {
            ((CheckBox) holder.findView(R.id.cb_manage)).setChecked(false);
            holder.setVisibility(R.id.ll_manage, View.GONE);
        }

        //tag记录位置，输入时只回写当前位置且获得焦点的输入框
        holder.setTag(R.id.et_project, position);
        holder.setEnabled(R.id.et_project, editable);
        // The watcher from the earlier binding is removed before the new one is added. The tag and
        // focus checks in afterTextChanged stop this setText from being written into another row.
        holder.setText(R.id.et_project, item.getTechnology());
        addTextWatcherOnce(holder, R.id.et_project, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag holds the position of the latest binding, so a watcher left over from an
                // older binding no longer matches and its edit is dropped. The focus check keeps
                // text set by bindItem on an unfocused field from being reported as user input.
                if ((int) holder.getTag(R.id.et_project) == position) {
                    if (holder.findView(R.id.et_project).hasFocus()) {
                        emendListener.setEmendContent(position, s.toString(), "technology");
                    }
                }
            }
        });


        holder.setTag(R.id.et_dispose, position);
        holder.setEnabled(R.id.et_dispose, editable);
        holder.setText(R.id.et_dispose, item.getDispose());
        addTextWatcherOnce(holder, R.id.et_dispose, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) holder.getTag(R.id.et_dispose) == position) {
                    if (holder.findView(R.id.et_dispose).hasFocus()) {
                        emendListener.setEmendContent(position, s.toString(), "dispose");
                    }
                }
            }
        });

        holder.setTag(R.id.et_manage, position);
        holder.setEnabled(R.id.et_manage, editable);
        holder.setText(R.id.et_manage, item.getManage());
        addTextWatcherOnce(holder, R.id.et_manage, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) holder.getTag(R.id.et_manage) == position) {
                    if (holder.findView(R.id.et_manage).hasFocus()) {
                        emendListener.setEmendContent(position, s.toString(), "manage");
                    }
                }
            }
        });

        // The field id et_protection reports under the key "defend".
        holder.setTag(R.id.et_protection, position);
        holder.setEnabled(R.id.et_protection, editable);
        holder.setText(R.id.et_protection, item.getDefend());
        addTextWatcherOnce(holder, R.id.et_protection, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) holder.getTag(R.id.et_protection) == position) {
                    if (holder.findView(R.id.et_protection).hasFocus()) {
                        emendListener.setEmendContent(position, s.toString(), "defend");
                    }
                }
            }
        });

        // The field id et_train reports under the key "education".
        holder.setTag(R.id.et_train, position);
        holder.setEnabled(R.id.et_train, editable);
        holder.setText(R.id.et_train, item.getEducation());
        addTextWatcherOnce(holder, R.id.et_train, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) holder.getTag(R.id.et_train) == position) {
                    if (holder.findView(R.id.et_train).hasFocus()) {
                        emendListener.setEmendContent(position, s.toString(), "education");
                    }
                }
            }
        });

        // The card can be tapped only in editable mode, although its click listener is set in
        // every mode except 1.
        holder.setCardClickable(R.id.edt_checkCorrect, editable);

        //set listener
        ((CheckBox) holder.findView(R.id.cb_defend)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The setChecked calls above run before these listeners are replaced, so on a
                // recycled view they fire the previous binding's listener with the previous row's
                // position. Accepting only changes made while the button is pressed keeps a rebind
                // from writing into another row.
                if (!buttonView.isPressed()) {
                    return;
                }
                emendListener.setCheckBox(position, isChecked, "defend");
            }
        });
        ((CheckBox) holder.findView(R.id.cb_dispose)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                emendListener.setCheckBox(position, isChecked, "dispose");
            }
        });
        ((CheckBox) holder.findView(R.id.cb_education)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                emendListener.setCheckBox(position, isChecked, "education");
            }
        });
        ((CheckBox) holder.findView(R.id.cb_manage)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                emendListener.setCheckBox(position, isChecked, "manage");
            }
        });
        ((CheckBox) holder.findView(R.id.cb_technology)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                emendListener.setCheckBox(position, isChecked, "technology");
            }
        });
    }

    /**
     * 立即整改 sets haveEmend to 1 and any other value sets it to -1. correctType must be non-null
     * because equals is called on it. The full refresh rebinds the card text and the photo block.
     */
    public void updateCorrectType(int position, String correctType) {
        if (correctType.equals("立即整改")) {
            dataList.get(position).setHaveEmend(1);
        } else {
            dataList.get(position).setHaveEmend(-1);
        }
        dataList.get(position).setCorrectType(correctType);
        notifyDataSetChanged();
    }

    /**
     * The type keys are the ones the checkbox listeners send. An unknown key changes nothing but
     * still causes a refresh, which shows or hides the category's input block.
     */
    public void updateCheckState(int position, boolean state, String type) {
        if (type.equals("defend")) {
            dataList.get(position).setCheckDefend(state);
        }
        if (type.equals("dispose")) {
            dataList.get(position).setCheckDispose(state);
        }
        if (type.equals("education")) {
            dataList.get(position).setCheckEducation(state);
        }
        if (type.equals("manage")) {
            dataList.get(position).setCheckManage(state);
        }
        if (type.equals("technology")) {
            dataList.get(position).setCheckTechnology(state);
        }
        notifyDataSetChanged();
    }

    /**
     * No refresh happens here: the text is already in the focused field, and a rebind would call
     * setText on the field the user is typing in.
     */
    public void updateEmendContent(int position, String content, String type) {
        if (type.equals("defend")) {
            dataList.get(position).setDefend(content);
        }
        if (type.equals("dispose")) {
            dataList.get(position).setDispose(content);
        }
        if (type.equals("education")) {
            dataList.get(position).setEducation(content);
        }
        if (type.equals("manage")) {
            dataList.get(position).setManage(content);
        }
        if (type.equals("technology")) {
            dataList.get(position).setTechnology(content);
        }
    }

    /**
     * Returns true as soon as any row is 限期整改; an empty list gives false.
     */
    public boolean hasDeadlineRectify() {
        for (CheckCondition item : dataList) {
            if ("限期整改".equals(item.getCorrectType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty list gives true; one row with an empty correct type gives false.
     */
    public boolean allCorrectTypesFilled() {
        for (CheckCondition item : dataList) {
            if (StringUtils.isEmpty(item.getCorrectType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each 立即整改 row needs at least one after-image; rows with other types are not checked.
     */
    public boolean allImmediateHavePhotos() {
        for (CheckCondition item : dataList) {
            if ("立即整改".equals(item.getCorrectType()) && CollectionUtil.isEmpty(item.getAfterImages())) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty list gives true. The check reads getFormatEmend, not the raw emend text.
     */
    public boolean allImmediateEmendFilled() {
        for (CheckCondition item : dataList) {
            //立即整改必须填写整改措施
            if ("立即整改".equals(item.getCorrectType()) && StringUtils.isEmpty(item.getFormatEmend())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the index equal to position is changed, so a position outside the list adds nothing. An
     * empty image list is replaced with a new ArrayList before the add.
     */
    public void addAfterImage(int position, String image) {
        for (int i = 0; i < dataList.size(); i++) {
            CheckCondition item = dataList.get(i);
            if (i == position) {
                if (CollectionUtil.isEmpty(item.getAfterImages())) {
                    item.setAfterImages(new ArrayList<String>());
                }
                item.getAfterImages().add(image);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) removes only the first equal path, so a duplicate path stays once. A
     * position outside the list changes nothing, but a refresh still follows.
     */
    public void removeAfterImage(int position, String image) {
        for (int i = 0; i < dataList.size(); i++) {
            CheckCondition item = dataList.get(i);
            if (i == position) {
                if (CollectionUtil.isEmpty(item.getAfterImages())) {
                    item.setAfterImages(new ArrayList<String>());
                }
                item.getAfterImages().remove(image);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stops at the first row with any after-image; an empty list gives false.
     */
    public boolean hasAfterImages() {
        boolean has = false;
        for (int i = 0; i < dataList.size(); i++) {
            if (!CollectionUtil.isEmpty(dataList.get(i).getAfterImages())) {
                has = true;
                break;
            }
        }
        return has;
    }
}
