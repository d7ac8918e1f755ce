/*
 * Pins four drawable ids to fixed numbers, then walks every declared field of DrawableIds by
 * reflection and requires each value to exceed the one before.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class DrawableIdsTest {

    @Test
    public void idsSetAtClassInitHoldTheirValuesAndAllRiseInDeclarationOrder() throws IllegalAccessException {
        assertEquals(2131230846, DrawableIds.design_password_eye);
        assertEquals(2131230870, DrawableIds.mtrl_dropdown_arrow);
        assertEquals(2131230873, DrawableIds.mtrl_ic_cancel);
        assertEquals(2131230878, DrawableIds.navigation_empty_icon);
        // Starting at 0 also demands that the first id be positive.
        int previous = 0;
        for (Field field : DrawableIds.class.getDeclaredFields()) {
            assertTrue(field.getName(), field.getInt(null) > previous);
            previous = field.getInt(null);
        }
    }
}
