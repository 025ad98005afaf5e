/*
 * Builds a vertical grid of square tiles from a list of CheckTemplatePoint items, three per row,
 * with an optional add tile, and reports taps to one listener as a ClickAction. init computes the
 * tile side once from the screen width, and showItems then rebuilds every row from scratch on each
 * call. Points of type 1 become check tiles through createCheckItemView and are then decorated by
 * their check status and by the selection-mode flag. Any other type becomes the add tile. If no
 * listener is set, taps are ignored.
 */
package com.za.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.ScreenUtils;
import com.za.education.R;
import com.za.education.bean.CheckTemplatePoint;
import com.za.education.listener.ThrottledClickListener;
import com.za.education.util.ResourceUtil;

import java.util.List;

public class CheckItemsView extends LinearLayout {

  /**
   * showItems uses this to break rows and to pick the leading margin, while init divides the width
   * by a fixed 3.
   */
  private int columnCount = 3;
  private OnCheckItemClickListener clickListener;
  /**
   * Scratch field that each tile builder reassigns, so every view keeps the params object it was
   * handed when built.
   */
  private RelativeLayout.LayoutParams childParams;
  /**
   * Square side shared by all tiles and spacers, set once in init.
   */
  private int itemHeight, itemWidth;
  private int screenWidth;
  private int edgeDistance,spacing;

  /**
   * ADD is always reported with a null point; the other actions carry the tapped point.
   */
  public enum ClickAction {REMOVE, ADD, CHECK,SELECT}

  public interface OnCheckItemClickListener {
    void onClick(ClickAction action, CheckTemplatePoint checkTemplatePoint);
  }

  public void setCheckItemClickListener(OnCheckItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public CheckItemsView(Context context) {
    super(context);
    init();
  }

  public CheckItemsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CheckItemsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Side length = (screen width - 4 edge distances - 2 spacings) / 3, truncated. For example, 1080
   * - 4*30 - 2*20 = 920, and 920 / 3 = 306.67, so tiles are 306 px.
   */
  public void init() {
    setOrientation(VERTICAL);
    edgeDistance = ResourceUtil.getDimenPixelRes(R.dimen.edge_distance);
    spacing = ResourceUtil.getDimenPixelRes(R.dimen.dimen_20dp);
    screenWidth = ScreenUtils.getScreenWidth(getContext());
    itemWidth = itemHeight = (int) ((screenWidth - edgeDistance * 4 - spacing * 2) / 3f);
    // Height wraps the rows added by showItems.
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /**
   * Scans the whole list and returns true if any element has type 2, so the position does not
   * matter here. An empty list gives false.
   */
  public boolean hasAddPoint(List<CheckTemplatePoint> data) {
    for (int i = data.size() - 1; i >= 0; i--) {
      if (data.get(i).getType() == 2) {
        return true;
      }
    }
    return false;
  }

  /**
   * Mutates the caller's list. It appends an add point when one is needed and missing. When none
   * is needed, it drops the last element if any type 2 exists, relying on the add point sitting at
   * the end, where this method puts it.
   */
  public void showItems(List<CheckTemplatePoint> data, boolean needAddPoint,boolean isSelectedListShow) {
    // Clears the previous rows so repeated calls rebuild the grid instead of appending to it.
    removeAllViews();
    if (needAddPoint) {
      if (!hasAddPoint(data)) {
        data.add(new CheckTemplatePoint(2));
      }
    } else {
      if (hasAddPoint(data)) {
        data.remove(data.size() - 1);
      }
    }
    int i = 0;
    LinearLayout linearLayout = null;
    for (final CheckTemplatePoint checkTemplatePoint : data) {
      // A new row starts every columnCount items. With 7 items and 3 columns, rows start at i = 0,
      // 3 and 6, and the last row holds one tile. Because i starts at 0, linearLayout is never
      // null when it is used below.
      if (i % columnCount == 0) {
        linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ResourceUtil.getDimenPixelRes(R.dimen.dimen_20dp), 0, 0);
        linearLayout.setLayoutParams(params);
        addView(linearLayout);
      }
      RelativeLayout childLayout;
      // Only type 1 gets a check tile; every other type renders as the add tile.
      if (checkTemplatePoint.getType() == 1) {
        childLayout = createCheckItemView(checkTemplatePoint,isSelectedListShow);
      } else {
        childLayout = getAddItemView();
      }

      if (checkTemplatePoint.getType() == 1) {
        // Status -1 outside selection mode adds a 24dp remove icon at the top right that reports
        // REMOVE.
        if (checkTemplatePoint.getCheckStatus() == -1&&!isSelectedListShow) {
          childLayout.setBackgroundResource(R.drawable.bg_view_with_check_import);

          ImageView removeImageView = new ImageView(getContext());
          removeImageView.setImageResource(R.drawable.ic_circle_remove);
          removeImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          RelativeLayout.LayoutParams layoutParams =
              new RelativeLayout.LayoutParams(ResourceUtil.getDimenPixelRes(R.dimen.dimen_24dp),
                  ResourceUtil.getDimenPixelRes(R.dimen.dimen_24dp));
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          removeImageView.setLayoutParams(layoutParams);
          removeImageView.setOnClickListener(new ThrottledClickListener() {
            @Override public void onSafeClick(View v) {
              if (clickListener != null) {
                clickListener.onClick(ClickAction.REMOVE, checkTemplatePoint);
              }
            }
          });
          childLayout.addView(removeImageView);
        }else if (checkTemplatePoint.getCheckStatus() == -1&&isSelectedListShow) {

          childLayout.setBackgroundResource(R.drawable.bg_view_with_check_import);

          ImageView removeImageView = new ImageView(getContext());
          if (checkTemplatePoint.isCheckSelected()){
            removeImageView.setImageResource(R.mipmap.ic_checked);
          }else {
            removeImageView.setImageResource(R.drawable.ic_unchecked);
          }
          removeImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          RelativeLayout.LayoutParams layoutParams =
                  new RelativeLayout.LayoutParams(ResourceUtil.getDimenPixelRes(R.dimen.dimen_24dp),
                          ResourceUtil.getDimenPixelRes(R.dimen.dimen_24dp));
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          removeImageView.setLayoutParams(layoutParams);
          removeImageView.setOnClickListener(new ThrottledClickListener() {
            @Override public void onSafeClick(View v) {
              if (clickListener != null) {
                clickListener.onClick(ClickAction.SELECT, checkTemplatePoint);
              }
            }
          });
          childLayout.addView(removeImageView);
        }
        else {

          // Any other status gets a corner badge. It is visible with its label only for status 1
          // and stays invisible, but still laid out, otherwise.
          childLayout.setBackgroundResource(R.drawable.bg_view_with_check_import);
          TextView textView = new TextView(getContext());
          textView.setBackgroundResource(R.drawable.bg_red_with_top_right_corner);
          textView.setTextColor(ResourceUtil.getColorRes(R.color.white));
          RelativeLayout.LayoutParams layoutParams =
              new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          if (checkTemplatePoint.getCheckStatus() == 1) {
            textView.setVisibility(VISIBLE);
            textView.setText("已查");
          } else {
            textView.setVisibility(INVISIBLE);
          }
          textView.setLayoutParams(layoutParams);
          childLayout.addView(textView);
        }

        // Template type 2 adds a 40dp marker at the top-left, on top of whatever decoration the
        // status chose.
        if (checkTemplatePoint.getTemplateType() == 2) {
          ImageView locationImageView = new ImageView(getContext());
          locationImageView.setImageResource(R.mipmap.icon_circle_role);
          locationImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          RelativeLayout.LayoutParams layoutParams =
              new RelativeLayout.LayoutParams(ResourceUtil.getDimenPixelRes(R.dimen.dimen_40dp),
                  ResourceUtil.getDimenPixelRes(R.dimen.dimen_40dp));
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          locationImageView.setLayoutParams(layoutParams);
          childLayout.addView(locationImageView);
        }
      }

      // Each tile is preceded by a spacer of tile height. The first column gets the edge distance
      // and the others get the spacing, so a row is edge, tile, spacing, tile, spacing, tile.
      int distance = i % columnCount == 0 ? edgeDistance : spacing;

      View view = new View(getContext());
      view.setLayoutParams(new RelativeLayout.LayoutParams(distance, itemHeight));
      linearLayout.addView(view);
      // The point is stored as the tile's tag so code holding only the view can recover it.
      childLayout.setTag(checkTemplatePoint);
      linearLayout.addView(childLayout);

      i++;
    }
  }

  /**
   * Square tile with a centred add icon; a tap calls onAddItemClicked, which reports ADD with no
   * point.
   */
  public RelativeLayout getAddItemView() {
    RelativeLayout checkItemLayout = new RelativeLayout(getContext());
    checkItemLayout.setBackgroundResource(R.drawable.bg_view_with_check_import);
    childParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    checkItemLayout.setLayoutParams(childParams);
    ImageView imageView = new ImageView(getContext());
    imageView.setImageResource(R.drawable.ic_add);
    childParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    childParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    imageView.setLayoutParams(childParams);
    checkItemLayout.addView(imageView);
    checkItemLayout.setOnClickListener(this::onAddItemClicked);
    return checkItemLayout;
  }

  private void onAddItemClicked(View view) {
    if (clickListener != null) {
      clickListener.onClick(ClickAction.ADD, null);
    }
  }

  /**
   * Shows the point's risk part centred in a square tile. The click handler repeats the same
   * status and mode test that showItems uses for decoration, so a tap on the tile body gives the
   * same action as the corner icon: REMOVE, SELECT or otherwise CHECK.
   */
  public RelativeLayout createCheckItemView(final CheckTemplatePoint checkTemplatePoint,final boolean isSelectedListShow) {
    RelativeLayout checkItemLayout = new RelativeLayout(getContext());
    childParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    checkItemLayout.setLayoutParams(childParams);
    TextView textView = new TextView(getContext());
    textView.setPadding(ResourceUtil.getDimenPixelRes(R.dimen.tiny_edge_distance), 0, ResourceUtil.getDimenPixelRes(R.dimen.tiny_edge_distance), 0);
    textView.setText(checkTemplatePoint.getRiskPart());
    childParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    childParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    textView.setLayoutParams(childParams);

    checkItemLayout.addView(textView);
    checkItemLayout.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (clickListener != null) {
          if (checkTemplatePoint.getCheckStatus() == -1&&!isSelectedListShow) {
            clickListener.onClick(ClickAction.REMOVE, checkTemplatePoint);
          }else if (checkTemplatePoint.getCheckStatus() == -1&&isSelectedListShow) {
            clickListener.onClick(ClickAction.SELECT, checkTemplatePoint);
          }
          else {
            clickListener.onClick(ClickAction.CHECK, checkTemplatePoint);
          }
        }
      }
    });
    return checkItemLayout;
  }
}
