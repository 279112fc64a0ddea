package com.valroren.dice.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GzipCodecTest {
    @Test
    public void backupBytesStartWithHeaderAndRoundTrip() throws Exception {
        String json = "{\"version\":6,\"wheels\":[{\"title\":\"吃什么\"}]}";
        byte[] file = GzipCodec.compress(json);
        assertArrayEquals("pwh".getBytes("UTF-8"), Arrays.copyOf(file, 3));
        assertEquals(json, GzipCodec.decompress(Arrays.copyOfRange(file, 3, file.length)));
    }
}
