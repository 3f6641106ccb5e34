package com.lordemex.xyty.user.ui.login;

import com.lordemex.xyty.baselib.data.UserAreaNo;
import com.lordemex.xyty.baselib.widget.countryCodePicker.CountryCodePickerPopWin;

/**
 * Applies a picked country code to the login form.
 */
class TrendingActivity$18 implements CountryCodePickerPopWin.OnCodePickedListener {
    TrendingActivity this$0;

    TrendingActivity$18(TrendingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCodePicked(UserAreaNo item) {
        this.this$0.countryCode = "" + item.getStateCode();

        // The length cap must match the new code. The old number is cleared because it was entered
        // under the previous code's rules.
        this.this$0.applyPhoneLengthFilter(this.this$0.countryCode);
        this.this$0.countryText.setText(item.getZhName());
        this.this$0.areaCodeText.setText("+" + this.this$0.countryCode);
        this.this$0.phoneInput.setText("");
        this.this$0.clearInputs();
    }
}
