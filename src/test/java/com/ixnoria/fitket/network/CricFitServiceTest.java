/*
 * Checks that CricFitService's config call reaches the StubBackend URL set in BackendTest and that
 * the answer parses into ConfigResponse: a version written into the served appUpdate object comes
 * back as the parsed version, with code 200.
 */
package com.ixnoria.fitket.network;

import static org.junit.Assert.assertEquals;

import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.models.response.ConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CricFitServiceTest extends BackendTest {

    @Test
    public void configComesFromTheBackend() throws Exception {
        backend.config.getAsJsonObject("appUpdate").addProperty("version", "41");
        Response<ConfigResponse> response = CricFitService.getInstance().getConfig().execute();
        assertEquals(200, (int) response.body().getIntCode());
        assertEquals("41", response.body().getResponse().getAppUpdate().getVersion());
    }
}
