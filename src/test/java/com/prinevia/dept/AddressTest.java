/*
 * Drives the address screens end to end under Robolectric, using the AppTest request helpers. One
 * test walks the list through add, set-default, edit and delete, and checks both the screen and
 * what api/getAddress then returns. The other test checks how a stored region is shown in the edit
 * form and how it is written back on save. Screens the list would open are started by hand with
 * equal intents, and results are replayed with callOnActivityResult so the list reloads.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevia.dept.adapter.AddressAdapter;
import com.prinevia.dept.bean.AddressBean;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.EditAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Delivery addresses: list, add with the region picker, edit, delete, default; the region shift. */
public class AddressTest extends AppTest {

    private static JsonArray addresses(String token) {
        // Returns the response's data parsed as a JSON array. The tests index it in the same order
        // as the list rows.
        return JsonParser.parseString(data(api("api/getAddress", token, Map.of()))).getAsJsonArray();
    }

    /** As a finger turns the wheel: the value, then the picker's listener. */
    private static void turn(Dialog dialog, int pickerId, int value) {
        NumberPicker picker = dialog.findViewById(pickerId);
        int old = picker.getValue();
        picker.setValue(value);
        // The listener is called by hand because NumberPicker.setValue does not notify it. A
        // picker with no listener just takes the value.
        if (shadowOf(picker).getOnValueChangeListener() != null) {
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
        }
    }

    private static View row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycle_address);
        // Rows exist only after layout, so this waits until the holder at that position is there
        // before reading its child view.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addressesAreAddedEditedDefaultedAndDeleted() {
        String token = loggedIn("13900040017");
        // Seeds one default address through the API, so the list starts with exactly one row, as
        // the wait below checks.
        api("api/addAddressData", token, Map.of("name", "王五", "phone", "13900040170", "province", "广东省",
                "city", "广州市", "area", "天河区", "address", "二号路", "isDefault", "1"));
        AddressActivity list = start(AddressActivity.class, PlanTest.fromPersonTab(R.id.ll_address));
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycle_address)).getAdapter().getItemCount() == 1);

        // add: the button waits for every field; the region comes from the picker
        // startActivityIfNeeded is not recorded under Robolectric: the intents are made as the list makes them
        list.findViewById(R.id.btn_add).performClick();
        EditAddressActivity add = start(EditAddressActivity.class, new Intent(list, EditAddressActivity.class));
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, "13900040171");
        // With name and phone typed but no street or region yet, the commit button stays disabled.
        assertFalse(add.findViewById(R.id.btn_commit).isEnabled());
        type(add, R.id.et_delite_address, "一号路");
        settle();
        add.findViewById(R.id.et_address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Chooses index 1 on the province and area wheels. The assertion below pins the text this
        // choice produces.
        turn(picker, R.id.np_dialog_province, 1);
        turn(picker, R.id.np_dialog_area, 1);
        picker.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("北京市北京市海淀区", ((TextView) add.findViewById(R.id.et_address)).getText().toString());
        add.findViewById(R.id.btn_commit).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Replays the edit screen's result so the list reloads. The new address then shows as the
        // second row.
        shadowOf(list).callOnActivityResult(111, Activity.RESULT_OK, null);
        assertEquals("北京市北京市海淀区一号路", ((TextView) row(list, 1, R.id.tv_address)).getText().toString());

        // default: one on the server, one ticked on screen
        row(list, 1, R.id.ll_default).performClick();
        // The server changes after the tap, so this polls until the second address is the default,
        // then checks that the first lost it.
        waitFor(() -> addresses(token).get(1).getAsJsonObject().get("isDefault").getAsBoolean());
        assertFalse(addresses(token).get(0).getAsJsonObject().get("isDefault").getAsBoolean());
        settle();
        assertFalse(((CheckBox) row(list, 0, R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(list, 1, R.id.checkbox)).isChecked());

        // edit the first: the form holds it, the new name reaches the server
        row(list, 0, R.id.tv_edit).performClick();
        // The form is opened with the adapter's own first item, the same object a row's edit
        // button would pass.
        EditAddressActivity edit = edit(((AddressAdapter) ((RecyclerView) list.findViewById(R.id.recycle_address))
                .getAdapter()).getItem(0));
        assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.et_address)).getText().toString());
        type(edit, R.id.et_name, "赵六");
        edit.findViewById(R.id.btn_commit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("赵六", addresses(token).get(0).getAsJsonObject().get("name").getAsString());
        shadowOf(list).callOnActivityResult(111, Activity.RESULT_OK, null);
        // The row puts a label in front of the name, so the wait compares the full text.
        waitFor(() -> ((TextView) row(list, 0, R.id.tv_name)).getText().toString().equals("收货人：赵六"));

        // delete the first after confirming
        row(list, 0, R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // After confirming, one row is left, and the server keeps only the address that was added
        // through the form.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycle_address)).getAdapter().getItemCount() == 1);
        assertEquals(1, addresses(token).size());
        assertEquals("张三", addresses(token).get(0).getAsJsonObject().get("name").getAsString());
    }

    /** The edit screen as the list's row opens it. */
    private static EditAddressActivity edit(AddressBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EditAddressActivity.ADDRESS_ID, bean);
        return start(EditAddressActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                EditAddressActivity.class).putExtra("bundle", bundle));
    }

    /** Edits an address as the list hands it on; answers the fields the server then stores. */
    private static String saved(String token, int index) {
        // The bean is built from the server's JSON rather than from a list row, then committed
        // without any changes.
        EditAddressActivity edit = edit(new Gson().fromJson(addresses(token).get(index), AddressBean.class));
        String shown = ((TextView) edit.findViewById(R.id.et_address)).getText().toString();
        edit.findViewById(R.id.btn_commit).performClick();
        waitFor(edit::isFinishing);
        JsonObject stored = addresses(token).get(index).getAsJsonObject();
        // The result is the shown text, a bar, the stored province and city joined together, a
        // slash, then the stored area. For example, the municipality appears once on screen but
        // twice in storage.
        return shown + "|" + stored.get("province").getAsString() + stored.get("city").getAsString()
                + "/" + stored.get("area").getAsString();
    }

    @Test
    public void regionShiftsWhereProvinceIsCityOrAreaIsEmpty() {
        String token = loggedIn("13900040018");
        // The second region has an empty area, which is the case that shifts the fields down.
        for (String[] region : new String[][]{{"北京市", "北京市", "朝阳区"}, {"广东省", "深圳市", ""}}) {
            api("api/addAddressData", token, Map.of("name", "张三", "phone", "13900040180", "province", region[0],
                    "city", region[1], "area", region[2], "address", "一号路"));
        }
        // a municipality shows once and is stored back as it was
        assertEquals("北京市朝阳区|北京市北京市/朝阳区", saved(token, 0));
        // a region without area shifts down: the province stands in the city's place
        assertEquals("广东省深圳市|广东省广东省/深圳市", saved(token, 1));
    }
}
