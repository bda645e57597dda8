/*
 * Builds a ButtonBarView from an empty attribute set and checks that each of its ten public view
 * fields was found after construction. It also checks that setpageText puts its argument, for
 * example "2/5", into title_text_page unchanged.
 */
package com.pridania.bbs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ButtonBarViewTest {

    @Test
    public void itFindsItsViewsAndShowsThePageText() {
        ButtonBarView bar = new ButtonBarView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        for (View view : Arrays.<View>asList(bar.title_btn_left, bar.title_btn_refsh, bar.title_btn_top, bar.title_btn_page,
                bar.title_text_page, bar.title_btn_buttom, bar.title_btn_left_right, bar.title_gary_checked,
                bar.louzhucheckinput, bar.louzhucheckout)) {
            assertNotNull(view);
        }
        bar.setpageText("2/5");
        assertEquals("2/5", bar.title_text_page.getText().toString());
    }
}
