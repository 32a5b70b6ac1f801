package com.galvebex.hdd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.galvebex.hdd.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device id made when none is stored yet. */
@RunWith(RobolectricTestRunner.class)
public class GetAppInfoUtilsTest extends ServerTestBase {

    /** A device with no phone id (and here no MAC address) gets a random id, not the hash of "null". */
    @Test
    public void idWithoutPhoneIdIsRandom() {
        String id = new GetAppInfoUtils().getDeviceId(RuntimeEnvironment.getApplication());
        assertEquals(32, id.length());
        assertNotEquals(GetAppInfoUtils.getMD5("null", false), id);
    }
}
