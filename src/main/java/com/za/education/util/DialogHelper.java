/*
 * Keeps one static reference per kind of dialog, so that any screen can open a loading dialog,
 * alert, picker, share dialog or detail popup, and later code can close it without holding the
 * dialog itself. Each show method closes the stored instance of its kind, returns early if the
 * activity is finishing, then builds, stores and shows a new dialog. The matching dismiss method
 * closes the dialog and clears its reference only while the owner activity is alive, and
 * dismissAll runs every dismiss method. Most dialogs get the shared cancelListener, so cancelling
 * one of them closes every managed dialog.
 */
package com.za.education.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.common.util.ScreenUtils;
import com.common.util.StringUtils;
import com.za.education.R;
import com.za.education.adapter.SimpleItemAdapter;
import com.za.education.bean.AreaPlace;
import com.za.education.bean.Common;
import com.za.education.bean.CommunityArea;
import com.za.education.bean.DistrictArea;
import com.za.education.bean.SimpleItem;
import com.za.education.bean.User;
import com.za.education.dialog.CategoryOptionDialog;
import com.za.education.dialog.CommunityAreaDetailDialog;
import com.za.education.dialog.ContactFilterDialog;
import com.za.education.dialog.DistrictAreaDetailDialog;
import com.za.education.dialog.LoadingDialog;
import com.za.education.dialog.ChannelFilterDialog;
import com.za.education.dialog.NullContextDialog;
import com.za.education.dialog.OtherChannelFilterDialog;
import com.za.education.dialog.PeopleDetailDialog;
import com.za.education.dialog.PlaceDetailDialog;
import com.za.education.dialog.SafetyChannelFilterDialog;
import com.za.education.dialog.SystemChannelFilterDialog;
import com.za.education.dialog.WaterheadDetailDialog;
import com.za.education.listener.ItemActionListener;
import com.za.education.listener.PositionClickListener;
import com.za.education.listener.SimpleItemListener;
import com.za.education.listener.TextListener;

import java.util.List;
import java.util.Map;

public class DialogHelper {

    /**
     * Each static field holds at most one instance of its dialog kind. A show method sets it, and
     * only the matching dismiss method (or forceDismissAlert) sets it back to null. A non-null
     * value therefore does not by itself mean the dialog is on screen, which is why several show
     * methods also check isShowing().
     */
    private static ContactFilterDialog optionDialog;
    private static SystemChannelFilterDialog pickerDialog;
    private static LoadingDialog loadingDialog;
    private static NullContextDialog genericDialog;
    private static SafetyChannelFilterDialog choiceDialog;
    private static PeopleDetailDialog userDialog;
    private static WaterheadDetailDialog commonDialog;
    private static PlaceDetailDialog areaPlaceDialog;
    private static com.za.education.dialog.DistrictAreaDetailDialog districtDialog;
    private static com.za.education.dialog.CommunityAreaDetailDialog communityDialog;
    private static OtherChannelFilterDialog searchDialog;

    /**
     * The cancelable flag goes to showWithCancelable on every call, including when the stored
     * instance is reused, so a reused dialog gets both the new message and the latest flag.
     */
    public static void showLoading(Activity context, String message, boolean cancelable) {
        // The instance is created once and then reused by later calls for the same activity until
        // dismissLoading sets the field back to null.
        if (loadingDialog == null || (loadingDialog.getDialog() != null
                && loadingDialog.getDialog().getOwnerActivity() != null
                && loadingDialog.getDialog().getOwnerActivity() != context)) {
            // Example: a dialog is still stored from activity A when activity B calls. The owners
            // differ, so a new LoadingDialog for B replaces the field, and the old one is not
            // dismissed here.
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showWithCancelable(message, cancelable);
    }

    /**
     * Defaults to a cancelable loading dialog.
     */
    public static void showLoading(Activity context, String message) {
        showLoading(context, message, true);
    }

    /**
     * Each call is independent and guarded on its own. Dialogs whose activity is finishing or
     * destroyed are left alone and keep their references, except the search dialog, whose dismiss
     * has no such guard. The shared cancelListener also calls this method.
     */
    public static void dismissAll() {
        dismissLoading();
        dismissAlert();
        dismissCascade();
        dismissListPicker();
        dismissSpinner();
        dismissEdit();
        dismissShare();
        dismissDistrict();
        dismissCommunity();
        dismissUser();
        dismissPlace();
        dismissCommon();
        dismissGeneric();
        dismissPicker();
        dismissOption();
        dismissChoice();
        dismissSearch();
    }

    /**
     * LoadingDialog exposes its window through getDialog(). Dismissal goes ahead only when that
     * dialog and its owner activity exist and the activity is neither destroyed nor finishing,
     * because dismissing a window whose activity is gone can throw. If any check fails, the
     * reference is kept, and a later showLoading from another activity replaces it.
     */
    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.getDialog() != null
                && loadingDialog.getDialog().getOwnerActivity() != null
                && !loadingDialog.getDialog().getOwnerActivity().isDestroyed()
                && !loadingDialog.getDialog().getOwnerActivity().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private static ChannelFilterDialog listPickerDialog;

    /**
     * Uses the same guard as dismissLoading, applied to the dialog directly. If the owner is
     * missing, destroyed or finishing, nothing happens and the field stays set. Each dismiss
     * method below except dismissSearch follows this pattern.
     */
    public static void dismissListPicker() {
        if (listPickerDialog != null
                && listPickerDialog.getOwnerActivity() != null
                && !listPickerDialog.getOwnerActivity().isDestroyed()
                && !listPickerDialog.getOwnerActivity().isFinishing()) {
            listPickerDialog.dismiss();
            listPickerDialog = null;
        }
    }

    public static void dismissSpinner() {
        if (spinnerDialog != null
                && spinnerDialog.getOwnerActivity() != null
                && !spinnerDialog.getOwnerActivity().isDestroyed()
                && !spinnerDialog.getOwnerActivity().isFinishing()) {
            spinnerDialog.dismiss();
            spinnerDialog = null;
        }
    }

    public static void dismissEdit() {
        if (editDialog != null
                && editDialog.getOwnerActivity() != null
                && !editDialog.getOwnerActivity().isDestroyed()
                && !editDialog.getOwnerActivity().isFinishing()) {
            editDialog.dismiss();
            editDialog = null;
        }
    }

    /**
     * Holds whichever of showShareImage or showShareUrl ran last, so dismissShare closes either.
     */
    private static  AlertDialog shareDialog;

    public static void dismissShare() {
        if (shareDialog != null
                && shareDialog.getOwnerActivity() != null
                && !shareDialog.getOwnerActivity().isDestroyed()
                && !shareDialog.getOwnerActivity().isFinishing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    public static void dismissDistrict() {
        if (districtDialog != null
                && districtDialog.getOwnerActivity() != null
                && !districtDialog.getOwnerActivity().isDestroyed()
                && !districtDialog.getOwnerActivity().isFinishing()) {
            districtDialog.dismiss();
            districtDialog = null;
        }
    }

    public static void dismissCommunity() {
        if (communityDialog != null
                && communityDialog.getOwnerActivity() != null
                && !communityDialog.getOwnerActivity().isDestroyed()
                && !communityDialog.getOwnerActivity().isFinishing()) {
            communityDialog.dismiss();
            communityDialog = null;
        }
    }

    public static void dismissUser() {
        if (userDialog != null
                && userDialog.getOwnerActivity() != null
                && !userDialog.getOwnerActivity().isDestroyed()
                && !userDialog.getOwnerActivity().isFinishing()) {
            userDialog.dismiss();
            userDialog = null;
        }
    }

    public static void dismissPlace() {
        if (areaPlaceDialog != null
                && areaPlaceDialog.getOwnerActivity() != null
                && !areaPlaceDialog.getOwnerActivity().isDestroyed()
                && !areaPlaceDialog.getOwnerActivity().isFinishing()) {
            areaPlaceDialog.dismiss();
            areaPlaceDialog = null;
        }
    }

    public static void dismissCommon() {
        if (commonDialog != null
                && commonDialog.getOwnerActivity() != null
                && !commonDialog.getOwnerActivity().isDestroyed()
                && !commonDialog.getOwnerActivity().isFinishing()) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }

    public static void dismissGeneric() {
        if (genericDialog != null
                && genericDialog.getOwnerActivity() != null
                && !genericDialog.getOwnerActivity().isDestroyed()
                && !genericDialog.getOwnerActivity().isFinishing()) {
            genericDialog.dismiss();
            genericDialog = null;
        }
    }

    public static void dismissPicker() {
        if (pickerDialog != null
                && pickerDialog.getOwnerActivity() != null
                && !pickerDialog.getOwnerActivity().isDestroyed()
                && !pickerDialog.getOwnerActivity().isFinishing()) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

    private static  AlertDialog alertDialog;

    /**
     * The owner check passes only because both showAlert overloads call setOwnerActivity right
     * after show(). An alert without an owner is never closed here.
     */
    public static void dismissAlert() {
        if (alertDialog != null
                && alertDialog.getOwnerActivity() != null
                && !alertDialog.getOwnerActivity().isDestroyed()
                && !alertDialog.getOwnerActivity().isFinishing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Drops the owner checks of dismissAlert: a stored alert is closed and cleared even if its
     * activity is finishing or no owner was set.
     */
    public static void forceDismissAlert() {
        if (alertDialog == null) {
            return;
        }
        alertDialog.dismiss();
        alertDialog = null;
    }

    public static void dismissCascade() {
        if (cascadeDialog != null
                && cascadeDialog.getOwnerActivity() != null
                && !cascadeDialog.getOwnerActivity().isDestroyed()
                && !cascadeDialog.getOwnerActivity().isFinishing()) {
            cascadeDialog.dismiss();
            cascadeDialog = null;
        }
    }

    public static void dismissOption() {
        if (optionDialog != null
                && optionDialog.getOwnerActivity() != null
                && !optionDialog.getOwnerActivity().isDestroyed()
                && !optionDialog.getOwnerActivity().isFinishing()) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }

    public static void dismissChoice() {
        if (choiceDialog != null
                && choiceDialog.getOwnerActivity() != null
                && !choiceDialog.getOwnerActivity().isDestroyed()
                && !choiceDialog.getOwnerActivity().isFinishing()) {
            choiceDialog.dismiss();
            choiceDialog = null;
        }
    }

    public static void dismissSearch() {
        // There is no owner-activity guard here, so a stored search dialog is closed and cleared
        // whenever one exists.
        if (searchDialog != null) {
            searchDialog.dismiss();
            searchDialog = null;
        }
    }

    /**
     * Builds an alert with a title, a message and a positive button. When cancelable is true it
     * also gets a negative button and can be closed by back press or by touching outside.
     */
    public static void showAlert(Activity context, String title, String content, String OkText, String cancelText, boolean cancelable, DialogInterface.OnClickListener okListener) {
        // The previous alert is closed first. The field is overwritten below, so dismissAlert can
        // reach only the newest alert.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // This check comes after the old alert is closed, so a call from a finishing activity
        // still clears the old alert but shows nothing new.
        if (context.isFinishing()) {
            return;
        }

         AlertDialog.Builder builder = new  AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(cancelable);

        if (cancelable) {
            // When StringUtils.isEmpty reports cancelText as empty, the label falls back to
            // R.string.all_cancel. For example, showAlert(a, t, c, "OK", "", true, l) shows "OK"
            // plus the default cancel label, and that button routes to dismissAlert.
            builder.setNegativeButton(StringUtils.isEmpty(cancelText) ? ResourceUtil.getStringRes(R.string.all_cancel) : cancelText, (dialog, which) -> onAlertCancelClick(dialog, which));
        }
        builder.setPositiveButton(OkText, okListener);

        alertDialog = builder.show();
        // The owner can only be set on the dialog returned by show(). Without it, dismissAlert
        // would refuse to close this alert.
        alertDialog.setOwnerActivity(context);

    }

    /**
     * Going through dismissAlert also clears alertDialog, so the next showAlert starts from a null
     * field.
     */
    private static void onAlertCancelClick(DialogInterface dialog, int which) {
        dismissAlert();
    }

    public static void showAlert(Activity context, String title, String content, String OkText, boolean cancelable, DialogInterface.OnClickListener okListener) {
        // Passes "" as cancelText, so the default cancel label is used when cancelable is true.
        showAlert(context, title, content, OkText, "", cancelable, okListener);
    }

    public static void showAlert(Activity context, String title, String content, String OkText, DialogInterface.OnClickListener okListener) {
        // Shortest form: cancelable, with the default cancel label.
        showAlert(context, title, content, OkText, "", true, okListener);
    }

    /**
     * Two-button alert that is not cancelable, so only its buttons close it. OkText and okListener
     * are bound to the negative button, and CancelText with its listener to the positive button,
     * so their on-screen order follows the platform's negative/positive layout rather than the
     * parameter names. Inside this method, the cancelListener parameter shadows the static field
     * of the same name.
     */
    public static void showAlert(Activity context, String title, String content, String OkText, DialogInterface.OnClickListener okListener, String CancelText, DialogInterface.OnClickListener cancelListener) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }

         AlertDialog.Builder builder = new  AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);

        builder.setNegativeButton(OkText, okListener);
        builder.setPositiveButton(CancelText, cancelListener);
        builder.setCancelable(false);

        alertDialog = builder.show();
        alertDialog.setOwnerActivity(context);

    }

    /**
     * cascadeDialog shows choices from data, which maps each parent SimpleItem to its list of
     * child items.
     */
    private static CategoryOptionDialog cascadeDialog;
    private static  AlertDialog spinnerDialog;
    private static  AlertDialog editDialog;

    /**
     * The caller's listener is wrapped: a selection closes the dialog before it is forwarded, and
     * a cancel reported by the dialog closes only this dialog. The shared cancelListener is not
     * attached here, and thiId and the trailing null go to CategoryOptionDialog as given.
     */
    public static void showCascade(Activity context, Map<SimpleItem, List<SimpleItem>> data, SimpleItem parent, SimpleItem selectedChild, String thiId, SimpleItemListener simpleItemListener) {
        if (cascadeDialog != null) {
            cascadeDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        cascadeDialog = new CategoryOptionDialog(
                context,
                data, parent, selectedChild, thiId,
                new SimpleItemListener() {
                    @Override
                    public void onItemAction(int position, View view, SimpleItem item) {
                        // Dismissing comes before the callback, so a listener that opens another
                        // cascade keeps its new dialog instead of having it closed by this call.
                        dismissCascade();
                        simpleItemListener.onItemAction(position, view, item);
                    }

                    @Override
                    public void onCancel() {
                        dismissCascade();
                    }
                },
                null);
        cascadeDialog.show();
    }

    /**
     * Opens a ChannelFilterDialog over list with selected passed through. A click closes it
     * through onListPickerClick and then reports the position and view.
     */
    public static void showListPicker(Activity context, List<SimpleItem> list, SimpleItem selected, PositionClickListener onPickerConfirmListener) {
        if (listPickerDialog != null) {
            listPickerDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        // The condition also covers a stored instance that is no longer on screen, so a stale
        // reference is replaced by a fresh dialog.
        if (listPickerDialog == null || !listPickerDialog.isShowing()) {
            listPickerDialog = new ChannelFilterDialog(
                    context,
                    R.style.DialogTheme,
                    (position, view) -> onListPickerClick(onPickerConfirmListener, position, view),
                    list, selected, null);
            // With the shared cancelListener, a back press on this picker also closes every other
            // managed dialog through dismissAll.
            listPickerDialog.setOnCancelListener(cancelListener);
        }
        listPickerDialog.show();
    }

    /**
     * Title-only form that passes null as the selected item.
     */
    public static void showPicker(Activity context, List<SimpleItem> list, String title, PositionClickListener onPickerConfirmListener) {
        showPicker(context, list, title, null, onPickerConfirmListener);
    }

    /**
     * Shows the picker without a title, with the given item preselected.
     */
    public static void showPicker(Activity context, List<SimpleItem> list, SimpleItem selected, PositionClickListener onPickerConfirmListener) {
        showPicker(context, list, null, selected, onPickerConfirmListener);
    }

    /**
     * Full picker form; title or selected may be null, as the overloads above pass them. A confirm
     * click goes through onPickerClick, which closes the picker before reporting the position.
     */
    public static void showPicker(Activity context, List<SimpleItem> list, String title, SimpleItem selected, PositionClickListener onPickerConfirmListener) {
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        if (pickerDialog == null || !pickerDialog.isShowing()) {
            pickerDialog = new SystemChannelFilterDialog(
                    context,
                    R.style.DialogTheme,
                    (position, view) -> onPickerClick(onPickerConfirmListener, position, view),
                    list, title, selected, null);
            pickerDialog.setOnCancelListener(cancelListener);
        }
        pickerDialog.show();
    }

    /**
     * Dismissing first matters: if the listener opens a new picker, calling dismissPicker
     * afterwards would close and drop that new picker instead.
     */
    private static void onPickerClick(PositionClickListener onPickerConfirmListener, int position, View view) {
        dismissPicker();
        onPickerConfirmListener.onClick(position, view);
    }

    /**
     * Unlike the pickers, the caller's itemActionListener is handed to ContactFilterDialog
     * unwrapped, so this helper does not close the option list when an item is chosen.
     */
    public static void showOption(Activity context, List<SimpleItem> actions, String cancelText, ItemActionListener itemActionListener) {
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        if (optionDialog == null || !optionDialog.isShowing()) {
            optionDialog = new ContactFilterDialog(
                    context,
                    R.style.DialogTheme,
                    itemActionListener,
                    actions, cancelText, null);
            optionDialog.setOnCancelListener(cancelListener);
        }
        optionDialog.show();
    }

    /**
     * Same as showOption, with the PositionClickListener passed unwrapped to
     * SafetyChannelFilterDialog.
     */
    public static void showChoice(Activity context, List<SimpleItem> actions, String cancelText, PositionClickListener positionClickListener) {
        if (choiceDialog != null) {
            choiceDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        if (choiceDialog == null || !choiceDialog.isShowing()) {
            choiceDialog = new SafetyChannelFilterDialog(
                    context,
                    R.style.DialogTheme,
                    positionClickListener,
                    actions, cancelText, null);
            choiceDialog.setOnCancelListener(cancelListener);
        }
        choiceDialog.show();
    }

    /**
     * Same as the other showListPicker, but onDismissListener is forwarded to the dialog instead
     * of null.
     */
    public static void showListPicker(Activity context, List<SimpleItem> list, SimpleItem selected, PositionClickListener onPickerConfirmListener, DialogInterface.OnDismissListener onDismissListener) {
        if (listPickerDialog != null) {
            listPickerDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        if (listPickerDialog == null || !listPickerDialog.isShowing()) {
            listPickerDialog = new ChannelFilterDialog(
                    context,
                    R.style.DialogTheme,
                    (position, view) -> onListPickerClick(onPickerConfirmListener, position, view),
                    list, selected, onDismissListener);
            listPickerDialog.setOnCancelListener(cancelListener);
        }
        listPickerDialog.show();
    }

    /**
     * Same ordering reason as onPickerClick: dismiss first, then notify.
     */
    private static void onListPickerClick(PositionClickListener onPickerConfirmListener, int position, View view) {
        dismissListPicker();
        onPickerConfirmListener.onClick(position, view);
    }

    /**
     * Builds a new OtherChannelFilterDialog on every call and stores it for dismissSearch.
     * isChoice, title, items and selected go straight to the dialog.
     */
    public static void showSearch(Activity context, boolean isChoice, String title, List<SimpleItem> items, SimpleItem selected, TextListener textListener,
                                  DialogInterface.OnDismissListener onDismissListener) {
        if (context.isFinishing()) {
            return;
        }
        searchDialog = new OtherChannelFilterDialog(
                context,
                isChoice,
                R.style.DialogTheme,
                title,
                new TextListener() {
                    @Override
                    public void onText(String text) {
                        // The wrapper only relays text, so textListener must be non-null by the
                        // time the dialog reports text.
                        textListener.onText(text);
                    }
                }, items, selected, onDismissListener);
        searchDialog.setOnCancelListener(cancelListener);
        searchDialog.show();

    }

    /**
     * The community, district, user, place and common popups all use the transparent-background
     * style and take a dismiss listener for reacting when the popup closes.
     */
    public static void showCommunity(Activity context, CommunityArea communityArea, DialogInterface.OnDismissListener onDismissListener) {
        if (communityDialog != null) {
            communityDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        if (communityDialog == null || !communityDialog.isShowing()) {
            communityDialog = new CommunityAreaDetailDialog(context, R.style.DialogStyleWithTransBg, communityArea, onDismissListener);
            communityDialog.setOnCancelListener(cancelListener);
        }
        communityDialog.show();
    }

    public static void showDistrict(Activity context, DistrictArea districtArea, DialogInterface.OnDismissListener onDismissListener) {
        if (districtDialog != null) {
            districtDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        if (districtDialog == null || !districtDialog.isShowing()) {
            districtDialog = new DistrictAreaDetailDialog(context, R.style.DialogStyleWithTransBg, districtArea, onDismissListener);
            districtDialog.setOnCancelListener(cancelListener);
        }
        districtDialog.show();
    }

    /**
     * onClickListener is passed to PeopleDetailDialog together with user; which view it is bound
     * to is decided inside that dialog.
     */
    public static void showUser(Activity context, User user, View.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        if (userDialog != null) {
            userDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        if (userDialog == null || !userDialog.isShowing()) {
            userDialog = new PeopleDetailDialog(context, R.style.DialogStyleWithTransBg, user, onClickListener, onDismissListener);
            userDialog.setOnCancelListener(cancelListener);
        }
        userDialog.show();
    }

    /**
     * Opens the place popup without any data. Its content arrives later through updatePlace.
     */
    public static void showPlace(Activity context, DialogInterface.OnDismissListener onDismissListener) {
        if (areaPlaceDialog != null) {
            areaPlaceDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        if (areaPlaceDialog == null || !areaPlaceDialog.isShowing()) {
            areaPlaceDialog = new PlaceDetailDialog(context, R.style.DialogStyleWithTransBg, onDismissListener);
            areaPlaceDialog.setOnCancelListener(cancelListener);
        }
        areaPlaceDialog.show();
    }

    /**
     * Binds only while the popup is showing. Calls made before showPlace, or after the popup has
     * closed, are ignored, so the order must be showPlace and then updatePlace.
     */
    public static void updatePlace(AreaPlace item) {
        if (areaPlaceDialog != null && areaPlaceDialog.isShowing()) {
            areaPlaceDialog.bind(item);
        }
    }

    /**
     * Unlike showPlace, the stored dialog is not dismissed first. If one is still showing, it is
     * reused and shown again with its bound data; a new one is built only when none is on screen.
     */
    public static void showCommon(Activity context, DialogInterface.OnDismissListener onDismissListener) {
        if (context.isFinishing()) {
            return;
        }
        if (commonDialog == null || !commonDialog.isShowing()) {
            commonDialog = new WaterheadDetailDialog(context, R.style.DialogStyleWithTransBg, onDismissListener);
            commonDialog.setOnCancelListener(cancelListener);
        }
        commonDialog.show();
    }

    /**
     * Same rule as updatePlace: the call is ignored unless showCommon's dialog is on screen.
     */
    public static void updateCommon(Common item) {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.bind(item);
        }
    }

    /**
     * Shows list in a Spinner through SimpleItemAdapter inside an alert. The confirm button
     * reports whatever the spinner has selected at that moment.
     */
    public static void showSpinner(Activity context, String title, String confirmText, List<SimpleItem> list, PositionClickListener onPickerConfirmListener) {
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        final SimpleItemAdapter adapter = new SimpleItemAdapter(context, list);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_spinner, null);
        Spinner spinner = (Spinner) dialogView.findViewById(R.id.v_spinner);
        spinner.setAdapter(adapter);

         AlertDialog.Builder builder = new  AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setNegativeButton(ResourceUtil.getStringRes(R.string.all_cancel), (dialog, which) -> onSpinnerCancelClick(dialog, which));
        builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The selection is read at click time. For example, with three items and the
                // second one chosen, the listener gets position 1 and the spinner's selected view.
                onPickerConfirmListener.onClick(spinner.getSelectedItemPosition(), spinner.getSelectedView());
            }
        });

        builder.setView(dialogView);

        // builder.show() creates and shows the dialog in one step. The owner is set afterwards so
        // that dismissSpinner's owner check can pass.
        spinnerDialog = builder.show();
        Activity ownerActivity = null;
        // context is declared as Activity, so this test holds for any non-null context.
        if (context instanceof Activity) {
            ownerActivity = context;
        }
        if (ownerActivity != null) {
            spinnerDialog.setOwnerActivity(ownerActivity);
        }

    }

    /**
     * Routes through dismissSpinner, so the field is cleared when the owner activity is alive.
     */
    private static void onSpinnerCancelClick(DialogInterface dialog, int which) {
        dismissSpinner();
    }

    /**
     * Same as showEditDialog, with R.string.all_ok as the confirm label.
     */
    public static void showEditWithDefault(Activity context, String title, String hint, PositionClickListener onPickerConfirmListener) {
        if (context.isFinishing()) {
            return;
        }
        showEditDialog(context, title, hint, ResourceUtil.getStringRes(R.string.all_ok), onPickerConfirmListener);
    }

    /**
     * Single-field input dialog built from R.layout.dlg_edt. Any earlier edit dialog is closed
     * first, and confirming hands the EditText to the listener.
     */
    public static void showEditDialog(Activity context, String title, String hint, String confirmText, PositionClickListener onPickerConfirmListener) {
        if (editDialog != null) {
            editDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_edt, null);
        EditText editText = (EditText) dialogView.findViewById(R.id.edt_value);
        // Shown only as a hint, so the field starts empty.
        editText.setHint(hint);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setNegativeButton(ResourceUtil.getStringRes(R.string.all_cancel), (dialog, which) -> onEditCancelClick(dialog, which));
        builder.setPositiveButton(confirmText, (dialog, which) ->
                onEditConfirmClick(onPickerConfirmListener, editText, dialog, which));
        builder.setView(dialogView);
        editDialog = builder.show();
        Activity ownerActivity = null;
        if (context instanceof Activity) {
            ownerActivity = context;
        }

        if (ownerActivity != null) {
            editDialog.setOwnerActivity(ownerActivity);
        }

    }

    private static void onEditCancelClick(DialogInterface dialog, int which) {
        dismissEdit();
    }

    /**
     * The position is always 0 and the view is the EditText itself, so the listener reads the
     * typed value with ((EditText) view).getText().
     */
    private static void onEditConfirmClick(PositionClickListener onPickerConfirmListener, EditText editText, DialogInterface dialog, int which) {
        onPickerConfirmListener.onClick(0, editText);
    }

    /**
     * Shows bitmap in the dlg_share layout. The dialog is not cancelable, so the close view, whose
     * click listener comes from the caller, is the way out, for example a listener that calls
     * dismissShare.
     */
    public static void showShareImage(Activity context, Bitmap bitmap, View.OnClickListener onClickListener) {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }

         AlertDialog.Builder builder = new  AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_share, null, false);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.iv_share);
        TextView textView = (TextView) dialogView.findViewById(R.id.tv_close);
        imageView.setImageBitmap(bitmap);
        builder.setCancelable(false);
        // create() is used instead of show() so that the owner can be set before the dialog
        // appears.
        shareDialog = builder.create();
        Activity ownerActivity = null;
        if (context instanceof Activity) {
            ownerActivity = context;
        }

        if (ownerActivity != null) {
            shareDialog.setOwnerActivity(ownerActivity);
        }
        shareDialog.show();
        // The content is replaced only after show(), because AlertDialog installs its own layout
        // when it is first created during show and would overwrite an earlier setContentView.
        shareDialog.getWindow().setContentView(dialogView);
        shareDialog.getWindow().setGravity(Gravity.CENTER);
        textView.setOnClickListener(onClickListener);
    }

    /**
     * URL variant: the same dlg_share layout, but the image is loaded from url by
     * ImageLoader.loadImage and sized relative to the screen width.
     */
    public static void showShareUrl(Activity context, String url, View.OnClickListener onClickListener) {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (context.isFinishing()) {
            return;
        }
         AlertDialog.Builder builder = new  AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_share, null);
        ImageView imageView = dialogView.findViewById(R.id.iv_share);
        TextView textView = dialogView.findViewById(R.id.tv_close);
        // The cast requires iv_share to sit in a LinearLayout in dlg_share. The params object is
        // edited in place, so no setLayoutParams call follows.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The image becomes a square at 65% of the screen width. For example, a 1080 px wide
        // screen gives 702 × 702 px, and the int cast drops any fraction.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * 0.65f);
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65f);
        layoutParams.gravity = Gravity.CENTER;
        ImageLoader.loadImage(url, imageView);
        textView.setOnClickListener(onClickListener);

        builder.setCancelable(false);
        shareDialog = builder.create();
        Activity ownerActivity = null;
        if (context instanceof Activity) {
            ownerActivity = context;
        }
        if (ownerActivity != null) {
            shareDialog.setOwnerActivity(ownerActivity);
        }
        shareDialog.show();
        // For the same reason as in showShareImage, the content is set after show() so that the
        // alert's own layout does not replace it.
        shareDialog.getWindow().setContentView(dialogView);
        shareDialog.getWindow().setGravity(Gravity.CENTER);
    }

    // Cancelling any managed dialog dismisses all of them.
    static DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        // Static and shared by all activities. The loading, alert, cascade, spinner, edit and
        // share dialogs do not attach it.
        @Override
        public void onCancel(DialogInterface dialog) {
            dismissAll();
        }
    };
}
