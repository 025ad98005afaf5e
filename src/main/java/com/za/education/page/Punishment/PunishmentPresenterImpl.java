/*
 * Presenter shared by the list and detail pages. init reads both the "Punishments" list and the
 * single "Punishment" record from the bundle, then calls initSuccess. Each page reads only the
 * field it needs.
 */
package com.za.education.page.Punishment;

import com.za.education.bean.Punishment;

import java.util.ArrayList;
import java.util.List;

public class PunishmentPresenterImpl extends PunishmentContract.PunishmentPresenter {

    public List<Punishment> punishments = new ArrayList<>();
    public Punishment punishment;

    public void init() {

        // Replaces the initial empty list; getParcelableArrayList returns null when the key is
        // absent, so on the detail page this ends up null.
        punishments = view.getBundle().getParcelableArrayList("Punishments");

        punishment = view.getBundle().getParcelable("Punishment");

        view.initSuccess();

    }
}
