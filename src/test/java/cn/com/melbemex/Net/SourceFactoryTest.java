package cn.com.melbemex.Net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceFactoryTest {

    @Test
    public void aServerPathGetsThePicturePrefixAndAFullUrlOrNothingStaysAsItIs() {
        assertEquals("http://127.0.0.1:8090/picture/poster/101.png", SourceFactory.wrapPath("poster/101.png"));
        assertEquals("https://127.0.0.1:8090/other/a.png", SourceFactory.wrapPath("https://127.0.0.1:8090/other/a.png"));
        assertEquals("", SourceFactory.wrapPath(""));
    }
}
