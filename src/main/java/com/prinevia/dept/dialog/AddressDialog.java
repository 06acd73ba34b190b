/*
 * Builds a three-column province, city and area picker dialog from a tree of AddressDataBean
 * entries. Each column is a NumberPicker whose names are refilled from the children of the entry
 * selected to its left. Moving the province wheel reloads cities and areas, and moving the city
 * wheel reloads areas. On confirm the dialog closes and the listener receives the three selected
 * names, with an empty string for a column that has no entries.
 */
package com.prinevia.dept.dialog;

import android.content.Context;
import android.widget.NumberPicker;

import com.hjq.base.BaseDialog;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.AddressDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 *    desc   : 省、市、区选择对话框，没有区时区为空文字
 */
public final class AddressDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final NumberPicker mProvinceView;
        private final NumberPicker mCityView;
        private final NumberPicker mAreaView;
        /**
         * Top of the tree. All wheel contents are derived from it and the current wheel positions,
         * and it stays empty until setAddressData is called.
         */
        private List<AddressDataBean> mProvinces = new ArrayList<>();
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_address);
            mProvinceView = findViewById(R.id.np_dialog_province);
            mCityView = findViewById(R.id.np_dialog_city);
            mAreaView = findViewById(R.id.np_dialog_area);
            mProvinceView.setOnValueChangedListener((picker, oldVal, newVal) -> showCities());
            mCityView.setOnValueChangedListener((picker, oldVal, newVal) -> showAreas());
            findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
            findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), nameAt(mProvinces, mProvinceView),
                            nameAt(cities(), mCityView), nameAt(areas(), mAreaView));
                }
            });
            // Fills the city and area wheels from the still-empty province list, so each starts
            // with a single blank entry.
            showCities();
        }

        public Builder setAddressData(List<AddressDataBean> list) {
            mProvinces = list != null ? list : new ArrayList<>();
            fill(mProvinceView, mProvinces);
            showCities();
            return this;
        }

        /**
         * Selecting a province resets the city and area wheels to their first entry. So setCity
         * must be called after setProvince, and both after setAddressData. A name that is not
         * found leaves the wheel where it was.
         */
        public Builder setProvince(String name) {
            select(mProvinceView, mProvinces, name);
            showCities();
            return this;
        }

        public Builder setCity(String name) {
            select(mCityView, cities(), name);
            showAreas();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private List<AddressDataBean> cities() {
            return children(mProvinces, mProvinceView.getValue());
        }

        private List<AddressDataBean> areas() {
            return children(cities(), mCityView.getValue());
        }

        private void showCities() {
            fill(mCityView, cities());
            showAreas();
        }

        private void showAreas() {
            fill(mAreaView, areas());
        }

        /**
         * Returns the child list of the entry at index. It returns an empty list when the index is
         * past the end or the entry has no children.
         */
        private static List<AddressDataBean> children(List<AddressDataBean> list, int index) {
            if (index < list.size() && list.get(index).getChildren() != null) {
                return list.get(index).getChildren();
            }
            return Collections.emptyList();
        }

        private static void fill(NumberPicker picker, List<AddressDataBean> list) {
            // At least one slot is kept, so a picker with no data still shows one blank entry; for
            // example, an empty list gives names [""] and a range of 0..0.
            String[] names = new String[Math.max(1, list.size())];
            Arrays.fill(names, "");
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
            }
            // Displayed values are cleared before the range changes, so the old names array is
            // never held against a range it does not cover. Value 0 then selects the first entry
            // of the new list.
            picker.setDisplayedValues(null);
            picker.setValue(0);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
        }

        private static void select(NumberPicker picker, List<AddressDataBean> list, String name) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(name)) {
                    picker.setValue(i);
                    return;
                }
            }
        }

        private static String nameAt(List<AddressDataBean> list, NumberPicker picker) {
            // With the blank placeholder the picker value is 0 while the list is empty, so 0 < 0
            // fails and "" is returned.
            return picker.getValue() < list.size() ? list.get(picker.getValue()).getName() : "";
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, String province, String city, String area);
    }
}
