/*
 * Reacts to a country picked in the code picker popup by storing its code on the login screen,
 * fitting the phone filter to it, showing it and emptying the entered inputs.
 */
package com.lordemex.xyty.user.ui.login;

import com.lordemex.xyty.baselib.data.UserAreaNo;
import com.lordemex.xyty.baselib.widget.countryCodePicker.CountryCodePickerPopWin;

class LoginCountryCodeListener implements CountryCodePickerPopWin.OnCodePickedListener {
    TrendingActivity activity;

    LoginCountryCodeListener(TrendingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodePicked(UserAreaNo item) {
        // Stored first, since the length filter and the area code text below both read it.
        this.activity.countryCode = "" + item.getStateCode();

        this.activity.applyPhoneLengthFilter(this.activity.countryCode);
        this.activity.countryText.setText(item.getZhName());
        this.activity.areaCodeText.setText("+" + this.activity.countryCode);
        this.activity.phoneInput.setText("");
        this.activity.clearInputs();
    }
}
