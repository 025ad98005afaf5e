/*
 * Reads the Accidents list and the single Accident from the view's bundle, then calls initSuccess
 * at once; a missing key leaves that field null.
 */
package com.za.education.page.Accident;

import com.za.education.bean.Accident;

import java.util.ArrayList;
import java.util.List;

public class AccidentPresenter extends AccidentContract.AccidentPresenterBase {

    public List<Accident> accidents = new ArrayList<>();
    public Accident accident;

    public void loadAccidents() {
        accidents = view.getBundle().getParcelableArrayList("Accidents");
        accident = view.getBundle().getParcelable("Accident");
        view.initSuccess();
    }
}
