/*
 * Builds a full-width pop-up around a wheel picker. The constructor parses the area-code array
 * into area objects, rewrites the same array into "name +code" labels whose indexes match those
 * objects, and wires the cancel and confirm buttons. The Builder only gathers texts, colors, the
 * listener and the outside-touch flag before build(). showPopWin then anchors the pop-up to the
 * bottom of an activity's window.
 */
package com.lordemex.xyty.baselib.widget.countryCodePicker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordemex.xyty.baselib.R;
import com.lordemex.xyty.baselib.data.UserAreaNo;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet that picks a calling area from the list in the area-code array ("86 name" per
 * item); confirm hands the chosen area to the listener.
 */
public class CountryCodePickerPopWin extends PopupWindow {

    public interface OnCodePickedListener {
        void onCodePicked(UserAreaNo item);
    }

    private final List<UserAreaNo> areas = new ArrayList<>();
    private final NumberPicker picker;

    private CountryCodePickerPopWin(Builder builder) {
        // The last argument makes the window focusable, so it takes input while it is shown.
        super(View.inflate(builder.context, R.layout.pop_country_code_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        String[] names = builder.context.getResources().getStringArray(R.array.country_area_codes);
        for (String item : names) {
            // Each item must hold a space after the number: the part before it is parsed as the
            // code and the rest is the name, so "86 name" gives 86 and "name"; without a space,
            // substring throws.
            int space = item.indexOf(' ');
            areas.add(new UserAreaNo(Integer.parseInt(item.substring(0, space)), item.substring(space + 1)));
        }
        // Runs after every area is parsed and reuses the array as display labels, so index i of
        // the labels and index i of areas are the same area, which confirm relies on.
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getZhName() + " +" + areas.get(i).getStateCode();
        }
        picker = root.findViewById(R.id.np_country_code);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // With no wrapping, the wheel stops at the first and last area.
        picker.setWrapSelectorWheel(false);

        TextView cancel = root.findViewById(R.id.tv_country_code_cancel);
        TextView confirm = root.findViewById(R.id.tv_country_code_confirm);
        if (builder.cancelText != null) {
            cancel.setText(builder.cancelText);
        }
        if (builder.confirmText != null) {
            confirm.setText(builder.confirmText);
        }
        // Zero means no color was set, so the layout's color stays; a fully transparent black
        // therefore can't be chosen through the Builder.
        if (builder.cancelTextColor != 0) {
            cancel.setTextColor(builder.cancelTextColor);
        }
        if (builder.confirmTextColor != 0) {
            confirm.setTextColor(builder.confirmTextColor);
        }
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            // The picker's value is an index into areas, matching the label shown at that
            // position.
            builder.listener.onCodePicked(areas.get(picker.getValue()));
        });
        setOutsideTouchable(builder.outsideCancelable);
    }

    public void showPopWin(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnCodePickedListener listener;
        private String confirmText;
        private String cancelText;
        private int confirmTextColor;
        private int cancelTextColor;
        private boolean outsideCancelable = true;

        public Builder(Context context, OnCodePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setConfirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            confirmTextColor = color;
            return this;
        }

        public Builder setCancelTextColor(int color) {
            cancelTextColor = color;
            return this;
        }

        public Builder setOutsideCancelable(boolean cancelable) {
            outsideCancelable = cancelable;
            return this;
        }

        public CountryCodePickerPopWin build() {
            return new CountryCodePickerPopWin(this);
        }
    }
}
