/*
 * Calls the backend through NetApi's request and requestNetResponse wrappers after
 * UserControl.init. A good call gives data and no error, and requestNetResponse keeps the whole
 * response with its code. A call the server refuses gives null data and an ApiException that
 * carries the server's message.
 */
package com.evdanor.scanner.data

import com.common.android.coroutinehttp.lib.ApiException
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.AddScanCountReq
import com.evdanor.scanner.network.request
import com.evdanor.scanner.network.requestNetResponse
import com.evdanor.scanner.utils.UserControl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.evdanor.scanner.WithBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed requests through NetApi come back in a ResultWrapper, answers and errors alike. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest : WithBackend() {

    @Test
    fun signedRequestGivesDataAndServerErrorGivesApiException() = runBlocking {
        // Run before the calls so that a session exists.
        UserControl.init()
        val power = NetApi.request { getUserPower() }
        assertNull(power.error)
        assertEquals(0, power.data!!.userPower.isVip)
        val whole = NetApi.requestNetResponse { checkVersion() }
        // requestNetResponse keeps the envelope, so its code field can be checked; here it is 0.
        assertEquals(0, whole.value!!.code)
        // The server refuses scan type 0, which gives the error case.
        val bad = NetApi.request { addScanCount(AddScanCountReq(0)) }
        assertNull(bad.data)
        assertTrue(bad.error is ApiException)
        assertEquals("unknown scan type 0", bad.error!!.message)
    }
}
