/*
 * Opens the admin's home, follows the daily-rental notice row to DailyRentalActivity, and checks
 * the waiting-for-car state of that rental. It then cancels through the confirm dialog and checks
 * that the screen closes, the toast shows, and the server now stores order 1005 with status 6.
 * scrollTo walks the RecyclerView one position at a time, because only rows on screen exist as
 * child views.
 */
package com.mibelix.government.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibelix.government.enterprise.view.dailyrental.DailyRentalActivity;
import com.mibelix.government.enterprise.view.work.WorkActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The daily rental screen. */
public class DailyRentalTest extends AppTestBase {

    /** Application 20002 passed and waits for a car (order 1005); its home row opens it. */
    @Test
    public void cancelADailyRental() {
        WorkActivity work = startLoggedIn(ADMIN);
        RecyclerView home = view(work, R.id.work_notification_recyclerview);
        // Notices load asynchronously, so the row is looked up again after the wait instead of
        // being kept from inside the lambda.
        waitFor("the passed daily rental", () -> scrollTo(home, "日租车") != null);
        click(scrollTo(home, "日租车"));
        DailyRentalActivity rental = next(DailyRentalActivity.class);
        TextView carType = view(rental, R.id.dailt_rental_car_type);
        // The car type stays empty until the rental details arrive.
        waitFor("the rental", () -> carType.length() > 0);
        assertEquals("商务7座", carType.getText().toString());
        ImageView car = view(rental, R.id.dailt_rental_car);
        // getCreatedFromResId compares the drawable with the resource it was loaded from, here the
        // selected business-car icon.
        assertEquals(R.mipmap.home_icon_car2_sel, shadowOf(car.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, view(rental, R.id.dailt_rental_wait_car_ll).getVisibility());
        assertEquals(View.GONE, view(rental, R.id.dailt_rental_use_car_ll).getVisibility());

        click(rental, R.id.dailt_rental_call_cancle);
        // The cancel button only opens a dialog; the order changes when its confirm button is
        // clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confir));
        waitFor("the cancel", rental::isFinishing);
        assertEquals("取消成功", lastToast());
        // Status 6 is the same value that OrderCarTest's cancel checks on the server's order text.
        assertTrue(server.order(1005).contains("\"status\":6"));
    }

    /** Scrolls the list until a row shows the text: that row, or null. */
    private static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Idling the main looper after each scroll runs the layout pass, so the newly visible
            // rows exist as children before they are searched.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Children are the views attached now, not adapter positions, so every child is
            // checked at each scroll position.
            for (int j = 0; j < list.getChildCount(); j++) {
                if (texts(list.getChildAt(j)).contains(text)) {
                    return list.getChildAt(j);
                }
            }
        }
        // Null comes back only after every adapter position has been scrolled to without a match.
        return null;
    }
}
