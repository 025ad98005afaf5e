/*
 * Lets the user pick one likelihood level from the top list and one severity level from the bottom
 * list, and shows the risk class their product gives. The presenter's loadLevels fills both lists
 * and preselects the levels that match the incoming "L" and "S" values, so it runs before the
 * lists are built. Each tap toggles a level in its adapter, copies the adapter's selection into
 * the presenter and refreshes the class text. Confirm returns both points and the class text, but
 * only when both levels are chosen.
 */
package com.za.education.page.CheckDangerLevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.za.education.R;
import com.za.education.adapter.DangerLevelAdapter;
import com.za.education.adapter.DangerLevelChoiceAdapter;
import com.za.education.base.BaseActivity;
import com.za.education.bean.DangerLevel;
import com.za.education.listener.PositionClickListener;
import com.za.education.util.AnnotationsUtil;
import com.za.education.widget.CardItem;

@Route(path = "/check/danger/level")
public class CheckDangerLevelActivity extends BaseActivity<CheckDangerLevelContract.View, CheckDangerLevelContract.Presenter>
        implements CheckDangerLevelContract.View {

    public static final String TAG = "CheckOtherActivity";
    private CheckDangerLevelPresenter presenter;

    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view_l)
    private RecyclerView largeLevelRecycler;
    private DangerLevelAdapter largeAdapter;
    @AnnotationsUtil.ViewInject(viewId = R.id.recycler_view_s)
    private RecyclerView smallLevelRecycler;
    private DangerLevelChoiceAdapter smallAdapter;
    @AnnotationsUtil.ViewInject(viewId = R.id.edt_danger_level)
    private CardItem levelCard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setScroll(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public CheckDangerLevelContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CheckDangerLevelPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_danger_level;
    }

    @Override
    public void initialize() {
        mToolBarData.setTitle("风险等级");
        mToolBarData.setNavigationRightText("确定");
        requestToolBar();

        // The lists must be loaded first, because both init methods hand the presenter's lists to
        // their adapters and updateRiskLevelText reads the preselected levels.
        presenter.loadLevels();
        initLargeLevelList();
        initSmallLevelList();
        updateRiskLevelText();
    }

    private void initLargeLevelList() {
        // This layout manager turns off vertical scrolling, so the list itself never scrolls
        // vertically.
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        largeLevelRecycler.setLayoutManager(manager);
        largeAdapter = new DangerLevelAdapter(activity, R.layout.act_danger_level_item);
        largeLevelRecycler.setAdapter(largeAdapter);
        largeAdapter.setClickListener(largeClickListener);
        largeAdapter.setData(presenter.largeLevels);
    }

    private PositionClickListener largeClickListener = (p, v) -> onLargeLevelClick(p, v);

    private void onLargeLevelClick(int position, View view) {
        largeAdapter.toggleSelect((DangerLevel) view.getTag());
        // The presenter's selection is read back from the adapter after each toggle, so the two
        // stay in step.
        presenter.selectedLargeLevel = largeAdapter.getSelected();

        updateRiskLevelText();
    }

    private void initSmallLevelList() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        smallLevelRecycler.setLayoutManager(manager);
        smallAdapter = new DangerLevelChoiceAdapter(activity, R.layout.act_danger_level_item);
        smallLevelRecycler.setAdapter(smallAdapter);
        smallAdapter.setClickListener(smallClickListener);
        smallAdapter.setData(presenter.smallLevels);
    }

    private PositionClickListener smallClickListener = (p, v) -> onSmallLevelClick(p, v);

    private void onSmallLevelClick(int position, View view) {
        smallAdapter.toggleSelect((DangerLevel) view.getTag());
        presenter.selectedSmallLevel = smallAdapter.getSelected();

        updateRiskLevelText();
    }

    /**
     * The score is 0 unless both levels are chosen; for example, likelihood 4 and severity 5 give
     * 20.
     */
    private int computeRiskPoint() {
        int point = 0;
        if (presenter.selectedLargeLevel != null && presenter.selectedSmallLevel != null) {
            point = presenter.selectedLargeLevel.getPoint() * presenter.selectedSmallLevel.getPoint();
        }
        return point;
    }

    /**
     * Scores of 20 and up are 重大风险, 12 to 19 are 较大风险, 8 to 11 are 一般风险, and anything lower,
     * including 0, is 低风险. For example, 3 × 4 = 12 gives 较大风险 and 2 × 3 = 6 gives 低风险.
     */
    private void updateRiskLevelText() {
        int point = computeRiskPoint();
        if (point >= 20) {
            levelCard.setText("重大风险");
            levelCard.setTextColor(R.color.red);
        } else if (point >= 12) {
            levelCard.setText("较大风险");
            levelCard.setTextColor(R.color.color_f97c45);
        } else if (point >= 8) {
            levelCard.setText("一般风险");
            levelCard.setTextColor(R.color.color_ffce00);
        } else {
            levelCard.setText("低风险");
            levelCard.setTextColor(R.color.color_2799ff);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_rightNav:
                // Both adapters are checked directly, not the presenter fields, before any result
                // is built.
                if (smallAdapter.getSelected() == null || largeAdapter.getSelected() == null) {
                    showToast("请选择风险等级");
                    return;
                }
                Intent intent = new Intent();
                // The caller receives the points of the chosen levels under "L" and "S", the same
                // keys the presenter reads for preselection, rather than the level objects.
                intent.putExtra("L", largeAdapter.getSelected().getPoint());
                intent.putExtra("S", smallAdapter.getSelected().getPoint());
                // The title is whatever text the card shows; it is current because
                // updateRiskLevelText runs after every tap.
                intent.putExtra("title", levelCard.getText());
                destoryActivity(RESULT_OK, intent);
                break;
        }
    }

    @Override
    public String getTagName() {
        return TAG;
    }

}
